/*
 * Mtop reply envelope whose getData override narrows the payload to MaterialTypeResponseData.
 */
package com.alibaba.wireless.anchor.media.beauty.business;

import mtopsdk.mtop.domain.BaseOutDo;

public class MaterialTypeResponse extends BaseOutDo {

    private MaterialTypeResponseData data;

    @Override
    public MaterialTypeResponseData getData() {
        return data;
    }

    public void setData(MaterialTypeResponseData data) {
        this.data = data;
    }

}
