/*
 * Typed MTOP response whose getData returns the PublishInfoData set through setData, or null
 * before that.
 */
package com.alibaba.wireless.anchor.mtop.publish;

import mtopsdk.mtop.domain.BaseOutDo;

public class PublishInfoResponse extends BaseOutDo {

    private PublishInfoData data;

    @Override
    public PublishInfoData getData() {
        return data;
    }

    public void setData(PublishInfoData data) {
        this.data = data;
    }

}
