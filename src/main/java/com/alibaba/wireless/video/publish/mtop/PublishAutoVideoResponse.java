/*
 * Typed envelope for the generateVideo result. It overrides BaseOutDo's getData to return
 * PublishAutoVideoData, which setData stores.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class PublishAutoVideoResponse extends BaseOutDo {
    private PublishAutoVideoData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public PublishAutoVideoData getData() {
        return data;
    }

    public void setData(PublishAutoVideoData data) {
        this.data = data;
    }
}
