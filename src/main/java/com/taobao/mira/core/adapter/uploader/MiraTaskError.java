/*
 * Plain data holder for an uploader task failure; its code, subcode and info strings start null.
 */
package com.taobao.mira.core.adapter.uploader;

import com.alibaba.wireless.depdog.Dog;

public class MiraTaskError {
    public String code;
    public String subcode;
    public String info;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
