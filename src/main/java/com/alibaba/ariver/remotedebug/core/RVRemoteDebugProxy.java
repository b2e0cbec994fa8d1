package com.alibaba.ariver.remotedebug.core;

/**
 * The host's rules for remote debugging of a mini-app.
 */
public interface RVRemoteDebugProxy {
    boolean supportRemoteDebug(String appId);

    String getRemoteDebugWebSocketUrl(String appId, String pkgId);

    String getRemoteDebugWebSocketUrlForDebug(String appId, String pkgId);

    boolean tyroRequestHasPermission(String appId, String tyroId);

    boolean enableTyroBlock(String appId);
}
