/*
 * Wraps a home module as a taoke entry; the base constructor parses each card's action config
 * first, and then the type is set to TYPE_TAOKE.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.bean;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class HomeTaokeBean extends HomeBaseModuleBean {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public HomeTaokeBean(HomeConfigResponseData.HomeModule module) {
        super(module);
        mType = MainEditBeanType.TYPE_TAOKE;
    }
}
