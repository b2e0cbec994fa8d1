/*
 * Typed envelope for the receiveUserPromotion result. It overrides BaseOutDo's getData to return
 * AliwoodTestData, which setData stores.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class AliwoodTestResponse extends BaseOutDo {
    private AliwoodTestData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public AliwoodTestData getData() {
        return data;
    }

    public void setData(AliwoodTestData data) {
        this.data = data;
    }
}
