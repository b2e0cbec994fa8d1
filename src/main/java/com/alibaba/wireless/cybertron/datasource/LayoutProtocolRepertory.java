/*
 * Fetches a page's layout protocol from the backend. The scene name and the options, written as
 * JSON, go into a LayoutProtocolMtopRequest, which the app's NetService sends asynchronously. The
 * listener unwraps the LayoutProtocolResponse and passes its protocol to the caller's callback, or
 * passes a failure code and message.
 */
package com.alibaba.wireless.cybertron.datasource;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.cybertron.common.CTErrorCode;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;

import java.util.Map;

/**
 * Layout protocols from the backend through the app's network service. The page option
 * "LAYOUT_PROTOCOL_USE_CACHE_AFTER_FAIL" = "true" answers a failed call from the last good one.
 */
public class LayoutProtocolRepertory implements IRepertory {

    public static final String USE_CACHE_AFTER_FAIL = "LAYOUT_PROTOCOL_USE_CACHE_AFTER_FAIL";

    @Override
    public void getLayoutProtocol(String sceneName, Map<String, String> options, final Callback callback) {
        LayoutProtocolMtopRequest request = new LayoutProtocolMtopRequest();
        request.sceneName = sceneName;
        // Every option, including the cache flag itself, goes to the backend in param.
        request.param = JSON.toJSONString(options);
        NetRequest netRequest = new NetRequest(request, LayoutProtocolResponse.class);
        if (options != null && "true".equals(options.get(USE_CACHE_AFTER_FAIL))) {
            netRequest.setUseCacheAfterNetRequestFail(true);
        }
        ServiceManager.get(NetService.class).asynConnect(netRequest, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                // Success needs all four: a result, a success flag, a response of the expected
                // class and a non-null protocol; anything else, even a successful call with no
                // data, goes to onFailed.
                if (result != null && result.isSuccess() && result.getData() instanceof LayoutProtocolResponse
                        && ((LayoutProtocolResponse) result.getData()).getData() != null) {
                    callback.onLoaded(((LayoutProtocolResponse) result.getData()).getData());
                } else {
                    // Each error field falls back on its own to the protocol-request error, so a
                    // result with a code but no description reports that code with the default
                    // message.
                    String errCode = result != null && result.getErrCode() != null ? result.getErrCode()
                            : CTErrorCode.CT_ERR_PROTOCOL_REQUEST.getErrorCode();
                    String errMsg = result != null && result.getErrDescription() != null ? result.getErrDescription()
                            : CTErrorCode.CT_ERR_PROTOCOL_REQUEST.getErrorMsg();
                    callback.onFailed(errCode, errMsg);
                }
            }

            @Override
            public void onProgress(String s, int i, int i1) {

            }
        });
    }
}
