/*
 * Typed reply wrapper for the submit call; getData returns SpeechIdentifyResponseData, which is
 * null until set. The submit flow reads the task id from the raw data JSON instead.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class SpeechIdentifyResponse  extends BaseOutDo {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private SpeechIdentifyResponseData data;

    @Override
    public SpeechIdentifyResponseData getData() {
        return data;
    }
    public void setData(SpeechIdentifyResponseData data) {
        this.data= data;
    }
}
