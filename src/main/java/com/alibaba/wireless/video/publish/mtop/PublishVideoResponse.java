/*
 * Typed envelope for the tbPublish result. It overrides BaseOutDo's getData to return
 * PublishVideoResponseData, which setData stores.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class PublishVideoResponse extends BaseOutDo {

    private PublishVideoResponseData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public PublishVideoResponseData getData() {
        return data;
    }

    public void setData(PublishVideoResponseData data) {
        this.data = data;
    }
}
