/*
 * Typed response whose data is a DynamicShareModel; getData narrows the base return type, so
 * callers need no cast.
 */
package com.alibaba.wireless.share.mtop;

import com.alibaba.wireless.share.model.DynamicShareModel;

import mtopsdk.mtop.domain.BaseOutDo;

public class DynamicShareResponse extends BaseOutDo {
    public DynamicShareModel data;

    @Override
    public DynamicShareModel getData() {
        return data;
    }

    public void setData(DynamicShareModel data) {
        this.data = data;
    }
}
