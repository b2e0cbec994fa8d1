/*
 * Response wrapper that narrows BaseOutDo's getData to AliwoodTestData, which
 * VideoApi.getAliwoodTest names as the result type of its call.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliwoodTestResponse extends BaseOutDo {

    private AliwoodTestData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public AliwoodTestData getData() {
        return data;
    }

    public void setData(AliwoodTestData data) {
        this.data = data;
    }
}
