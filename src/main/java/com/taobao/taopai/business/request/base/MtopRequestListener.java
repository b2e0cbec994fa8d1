package com.taobao.taopai.business.request.base;

import mtopsdk.mtop.domain.MtopResponse;

/** Answer of one of the module's gateway requests. */
public interface MtopRequestListener<T> {

    void onSuccess(T data);

    void onFailure(MtopResponse response);

    void onSystemFailure(MtopResponse response);
}
