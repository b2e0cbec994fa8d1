package com.taobao.taopai.business.request;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response envelope of a request built by RequestBuilder: the gateway's fields plus the typed data.
 */
public class Response<T> extends BaseOutDo {

    public T data;

    @Override
    public T getData() {
        return data;
    }

    /** Takes the other response's envelope (api, version, ret), not its data. */
    public void from(Response<?> source) {
        setApi(source.getApi());
        setV(source.getV());
        setRet(source.getRet());
    }

    public void setData(T data) {
        this.data = data;
    }
}
