/*
 * Response wrapper whose data field carries one ChooseVideoData; getData narrows the base return
 * type so callers need no cast.
 */
package com.alibaba.wireless.video.publish.model.video;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class ChooseVideoResponse extends BaseOutDo {
    private ChooseVideoData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public ChooseVideoData getData() {
        return data;
    }

    public void setData(ChooseVideoData data) {
        this.data = data;
    }
}
