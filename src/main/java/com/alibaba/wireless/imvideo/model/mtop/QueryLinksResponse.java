/*
 * Response wrapper holding one QueryLinksResponseData payload. getData narrows the BaseOutDo
 * return type and returns null until setData runs.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

public class QueryLinksResponse extends BaseOutDo {
    private QueryLinksResponseData data;

    static {
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }

    @Override
    public QueryLinksResponseData getData() {
        return data;
    }

    public void setData(QueryLinksResponseData data) {
        this.data = data;
    }
}
