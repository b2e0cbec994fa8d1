/*
 * MTOP data object with public title, icon and info strings, each null until filled in.
 */
package com.alibaba.wireless.imvideo.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserDetail implements IMTOPDataObject {
    public String title;
    public String icon;
    public String info;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }
}
