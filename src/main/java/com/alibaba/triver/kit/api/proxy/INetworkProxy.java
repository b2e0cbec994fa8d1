package com.alibaba.triver.kit.api.proxy;

import com.alibaba.triver.kit.api.model.RequestParams;
import com.alibaba.triver.kit.api.model.ResponseDO;

/** The mini-app runtime's network: sends a request and reports the response to the listener. */
public interface INetworkProxy {

    void executeAsync(RequestParams params, RequestListener listener);

    interface RequestListener {
        void onFailure(ResponseDO responseDO);

        void onSuccess(ResponseDO responseDO);
    }
}
