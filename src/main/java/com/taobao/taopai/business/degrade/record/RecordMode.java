/*
 * Holds a record mode's id and its display name.
 */
package com.taobao.taopai.business.degrade.record;

public class RecordMode {
    public Object recodeModeId;

    public String recodeModeName;
}
