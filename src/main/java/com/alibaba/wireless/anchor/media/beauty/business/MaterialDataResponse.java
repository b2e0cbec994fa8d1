/*
 * Mtop reply envelope whose getData override narrows the payload to MaterialDataResponseData.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import mtopsdk.mtop.domain.BaseOutDo;

public class MaterialDataResponse extends BaseOutDo {

    private MaterialDataResponseData data;

    @Override
    public MaterialDataResponseData getData() {
        return data;
    }

    public void setData(MaterialDataResponseData data) {
        this.data = data;
    }

}
