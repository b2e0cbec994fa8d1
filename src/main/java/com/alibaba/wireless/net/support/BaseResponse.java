package com.alibaba.wireless.net.support;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response whose data is of the type its subclass names.
 */
public class BaseResponse<T> extends BaseOutDo {

    public T data;

    @Override
    public T getData() {
        return data;
    }
}
