/*
 * Typed envelope for the checkUserInterest result. It overrides BaseOutDo's getData to return
 * AutoVideoCheckData, which setData stores.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class AutoVideoCheckResponse extends BaseOutDo {
    private AutoVideoCheckData data;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    public AutoVideoCheckData getData() {
        return data;
    }

    public void setData(AutoVideoCheckData data) {
        this.data = data;
    }
}
