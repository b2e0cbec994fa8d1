/*
 * execute blocks until the mtop call returns and packs the outcome into a CommonResponse instead
 * of calling a listener. The request fields come from the params passed to each call, not from
 * state held by the client.
 */
package com.alibaba.triver.kit.api.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.triver.kit.api.model.RequestParams;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * Sends the params as one mtop call on the calling thread, the same call AsyncRequestClient
 * makes, and hands the response bytes to the subclass, which parses the success or failure data.
 */
public abstract class SyncRequestClient<P extends RequestParams, S, F> {

    protected abstract S configSuccessResponse(byte[] bytes);

    protected abstract F configFailureResponse(byte[] bytes);

    public CommonResponse<S, F> execute(P params) {
        MtopRequest request = new MtopRequest();
        request.setApiName(params.api);
        request.setVersion(params.version);
        Map<String, Object> data = params.toMap();
        request.setData(data != null ? JSON.toJSONString(data) : "{}");
        request.setNeedSession(params.needLogin);
        request.setNeedEcode(params.needEncode);
        MtopResponse response = Mtop.instance(Mtop.DEFAULT_INSTANCE_ID, null).build(request, null)
                .headers(params.headers)
                .syncRequest();
        // Either success is true with successData set, or the error fields and failureData are
        // set; the other side stays at its default.
        CommonResponse<S, F> result = new CommonResponse<>();
        if (response != null && response.isApiSuccess()) {
            result.success = true;
            result.successData = configSuccessResponse(response.getBytedata());
        } else {
            // A null response gives a null code and message, and configFailureResponse receives
            // null bytes.
            result.errorCode = response != null ? response.getRetCode() : null;
            result.errorMsg = response != null ? response.getRetMsg() : null;
            result.failureData = configFailureResponse(response != null ? response.getBytedata() : null);
        }
        return result;
    }
}
