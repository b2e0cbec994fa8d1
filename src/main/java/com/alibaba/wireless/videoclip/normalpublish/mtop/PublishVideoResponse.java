/*
 * Response wrapper that narrows BaseOutDo's getData to PublishVideoResponseData, the result type
 * VideoApi.publishVideo passes for its call.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class PublishVideoResponse extends BaseOutDo {

    private PublishVideoResponseData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public PublishVideoResponseData getData() {
        return data;
    }

    public void setData(PublishVideoResponseData data) {
        this.data = data;
    }
}
