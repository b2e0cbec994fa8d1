/*
 * Adds nothing to the base, so all eight guide fields start null.
 */
package com.alibaba.wireless.msg.settings.model;

public class UnSupportBrand extends BaseModel {

    public UnSupportBrand() {
        super();
    }
}
