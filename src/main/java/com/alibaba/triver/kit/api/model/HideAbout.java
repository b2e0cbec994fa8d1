/*
 * A single flag holder; isHide defaults to false.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class HideAbout {

    /**
     * 是否隐藏关于中的金刚位
     */
    public boolean isHide;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
