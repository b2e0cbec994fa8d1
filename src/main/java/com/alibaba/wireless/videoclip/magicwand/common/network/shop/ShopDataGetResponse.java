/*
 * Typed reply wrapper for the shop data call; getData overrides the base getter to return
 * ShopDataGetResponseData, which is null until setData stores one.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.shop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ShopDataGetResponse  extends BaseOutDo {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private ShopDataGetResponseData data;

    @Override
    public ShopDataGetResponseData getData() {
        return data;
    }
    public void setData(ShopDataGetResponseData data) {
        this.data= data;
    }
}
