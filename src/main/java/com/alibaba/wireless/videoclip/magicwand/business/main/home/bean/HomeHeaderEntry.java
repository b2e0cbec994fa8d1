/*
 * Header entry of the home list; it carries no module data, only the TYPE_HEADER_ENTRY tag.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import com.alibaba.wireless.depdog.Dog;

public class HomeHeaderEntry extends HomeBaseBean {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HomeHeaderEntry() {
        mType = MainEditBeanType.TYPE_HEADER_ENTRY;
    }
}
