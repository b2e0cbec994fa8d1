/*
 * executeAysnc builds an MtopRequest from the params fields, sends it through the default Mtop
 * instance with the params headers, and returns at once. The finish listener later calls
 * onResponse, which routes the outcome to the listener. An API success goes through
 * configSuccessResponse; any other response goes through configFailureResponse together with the
 * server's code and message. Subclasses only decide how body bytes become S or F.
 */
package com.alibaba.triver.kit.api.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.triver.kit.api.model.RequestParams;

import java.util.Map;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * Sends the params as one mtop call (api, version, toMap() as JSON data, needLogin as session,
 * needEncode as ecode) and hands the response bytes to the subclass, which parses the success or
 * failure data for the listener.
 */
public abstract class AsyncRequestClient<P extends RequestParams, S, F> {
    protected P mParams;
    protected CommonListener<S, F> mListener;

    public AsyncRequestClient(P params, CommonListener<S, F> listener) {
        this.mParams = params;
        this.mListener = listener;
    }

    protected abstract S configSuccessResponse(byte[] bytes);

    protected abstract F configFailureResponse(byte[] bytes);

    public void executeAysnc() {
        MtopRequest request = new MtopRequest();
        request.setApiName(mParams.api);
        request.setVersion(mParams.version);
        Map<String, Object> data = mParams.toMap();
        // A null map is sent as an empty JSON object rather than as no data.
        request.setData(data != null ? JSON.toJSONString(data) : "{}");
        request.setNeedSession(mParams.needLogin);
        request.setNeedEcode(mParams.needEncode);
        Mtop.instance(Mtop.DEFAULT_INSTANCE_ID, null).build(request, null)
                .headers(mParams.headers)
                .addListener(new MtopCallback.MtopFinishListener() {
                    @Override
                    public void onFinished(MtopFinishEvent event, Object context) {
                        // A finish event without a response is treated as a response-less failure.
                        onResponse(event != null ? event.mtopResponse : null);
                    }
                })
                .asyncRequest();
    }

    private void onResponse(MtopResponse response) {
        // With no listener the response is dropped without being parsed.
        if (mListener == null) {
            return;
        }
        if (response != null && response.isApiSuccess()) {
            mListener.onSuccess(configSuccessResponse(response.getBytedata()));
        } else if (response != null) {
            mListener.onFailure(response.getRetCode(), response.getRetMsg(), configFailureResponse(response.getBytedata()));
        } else {
            // Without a response, the failure has a null code and message and
            // configFailureResponse gets null bytes, so subclasses must accept null.
            mListener.onFailure(null, null, configFailureResponse(null));
        }
    }
}
