package com.alibaba.wireless.net;

import com.alibaba.wireless.core.ServiceManager;

import java.util.Map;

/**
 * Shortcut for a call by request data object and response class through the NetService.
 */
public class AliApiProxy {

    private static final AliApiProxy sApiProxy = new AliApiProxy();

    public static AliApiProxy getApiProxy() {
        return sApiProxy;
    }

    public void asyncApiCall(Object requestDO, Class<?> outputClass, NetDataListener listener) {
        ServiceManager.get(NetService.class).asynConnect(new NetRequest(requestDO, outputClass), listener);
    }

    /**
     * Like asyncApiCall, with extra parameters of the API call (null for none).
     */
    public void asyncApiCall(Object requestDO, Class<?> outputClass, NetDataListener listener, Map<String, String> apiExtraParams) {
        NetRequest request = new NetRequest(requestDO, outputClass);
        request.setApiExtraParams(apiExtraParams);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }

    /**
     * Like asyncApiCall, but when the call fails the last cached result of the same call is
     * served instead.
     */
    public void asyncApiCacheCall(Object requestDO, Class<?> outputClass, NetDataListener listener) {
        NetRequest request = new NetRequest(requestDO, outputClass);
        request.setUseCacheAfterNetRequestFail(true);
        ServiceManager.get(NetService.class).asynConnect(request, listener);
    }

    public NetResult syncApiCall(Object requestDO, Class<?> outputClass) {
        return ServiceManager.get(NetService.class).syncConnect(new NetRequest(requestDO, outputClass));
    }
}
