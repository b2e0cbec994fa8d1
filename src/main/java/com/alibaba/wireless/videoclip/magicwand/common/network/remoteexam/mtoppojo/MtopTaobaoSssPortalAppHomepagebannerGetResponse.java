/*
 * Typed reply wrapper for the banner call. getData overrides the base getter to return a
 * MtopTaobaoSssPortalAppHomepagebannerGetResponseData, which stays null until setData stores one.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopTaobaoSssPortalAppHomepagebannerGetResponse  extends BaseOutDo {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private MtopTaobaoSssPortalAppHomepagebannerGetResponseData data;

    @Override
    public MtopTaobaoSssPortalAppHomepagebannerGetResponseData getData() {
        return data;
    }
    public void setData(MtopTaobaoSssPortalAppHomepagebannerGetResponseData data) {
        this.data= data;
    }
}
