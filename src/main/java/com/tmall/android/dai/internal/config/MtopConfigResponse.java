/*
 * Response envelope for an MTOP call, whose payload is the config holder. It overrides getData so
 * that the base class accessor returns that typed payload.
 */
package com.tmall.android.dai.internal.config;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopConfigResponse extends BaseOutDo implements Serializable {
    private MtopConfigResponseData data;

    static {
        Dog.watch(399, "com.tmall.android:dai");
    }

    @Override
    public MtopConfigResponseData getData() {
        return this.data;
    }

    public void setData(MtopConfigResponseData data) {
        this.data = data;
    }
}
