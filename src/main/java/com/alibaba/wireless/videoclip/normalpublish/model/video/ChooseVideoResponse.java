/*
 * Response wrapper that narrows BaseOutDo's getData to the ChooseVideoData payload, held in a
 * private field with a setter.
 */
package com.alibaba.wireless.videoclip.normalpublish.model.video;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ChooseVideoResponse extends BaseOutDo {
    private ChooseVideoData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public ChooseVideoData getData() {
        return data;
    }

    public void setData(ChooseVideoData data) {
        this.data = data;
    }
}
