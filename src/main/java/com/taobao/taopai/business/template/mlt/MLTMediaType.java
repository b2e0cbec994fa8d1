/*
 * Media type with a static field named unknown, null until it is assigned.
 */
package com.taobao.taopai.business.template.mlt;

public class MLTMediaType {
    public static MLTMediaType unknown;
}
