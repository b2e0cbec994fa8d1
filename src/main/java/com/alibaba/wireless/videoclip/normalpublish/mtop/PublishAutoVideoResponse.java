/*
 * Response wrapper that narrows BaseOutDo's getData to the PublishAutoVideoData result of the
 * generate video call.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class PublishAutoVideoResponse extends BaseOutDo {

    private PublishAutoVideoData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public PublishAutoVideoData getData() {
        return data;
    }

    public void setData(PublishAutoVideoData data) {
        this.data = data;
    }
}
