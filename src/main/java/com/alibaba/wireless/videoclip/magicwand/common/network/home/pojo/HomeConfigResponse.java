/*
 * Typed response wrapper. Its covariant getData override returns HomeConfigResponseData, so
 * callers read the module list without a cast.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class HomeConfigResponse extends BaseOutDo {

    /**
     * Stays null until it is set through setData.
     */
    private HomeConfigResponseData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public HomeConfigResponseData getData() {
        return data;
    }

    public void setData(HomeConfigResponseData data) {
        this.data = data;
    }
}
