/*
 * Typed reply wrapper for the query call; getData returns SpeechQueryResponseData, which is null
 * until set. Polling reads the status from the raw data JSON instead.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechresult;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class SpeechQueryResponse  extends BaseOutDo {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private SpeechQueryResponseData data;

    @Override
    public SpeechQueryResponseData getData() {
        return data;
    }
    public void setData(SpeechQueryResponseData data) {
        this.data= data;
    }
}
