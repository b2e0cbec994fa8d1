/*
 * Exception for failed data-service calls, carrying either a typed Response, whose API name
 * becomes the message, or a raw MtopResponse, whose toString becomes the message.
 */
package com.taobao.taopai.business.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.MtopResponse;

public class DataServiceException extends Exception {
    /**
     * Exactly one of response and error is non-null, depending on which constructor built the
     * exception; passing null to either constructor throws NullPointerException.
     */
    public final Response<?> response;
    public final MtopResponse error;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public DataServiceException(Response<?> response) {
        super(response.getApi());
        this.response = response;
        this.error = null;
    }

    public DataServiceException(MtopResponse error) {
        super(error.toString());
        this.response = null;
        this.error = error;
    }
}
