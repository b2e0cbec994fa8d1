/*
 * Carries the result of an mtop call, overriding the inherited getData so callers receive the
 * ResourceData kept in the public data field.
 */
package com.alibaba.wireless.seller.home.homepage.mtop;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;

public class ResourceResponse extends BaseOutDo implements Serializable {

    public ResourceData data;

    public void setData(ResourceData data) {
        this.data = data;
    }

    @Override
    public ResourceData getData() {
        return data;
    }

}
