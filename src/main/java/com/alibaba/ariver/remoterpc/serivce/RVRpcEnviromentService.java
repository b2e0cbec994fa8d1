package com.alibaba.ariver.remoterpc.serivce;

/**
 * The app id and key the mini-app runtime's remote calls are made with.
 */
public interface RVRpcEnviromentService {
    String getAppId();

    String getAppKey();
}
