/*
 * Answers remote-debug queries with fixed values, whatever app id is passed. Remote debugging,
 * tyro permission and tyro blocking are all reported as true. Both WebSocket URL lookups return
 * null, so no debug endpoint is supplied.
 */
package com.alibaba.triver.inside.impl;

import com.alibaba.ariver.remotedebug.core.RVRemoteDebugProxy;
import com.alibaba.wireless.depdog.Dog;

public class TriverRemoteDebugProxyImpl implements RVRemoteDebugProxy {

    static {
        Dog.watch(436, "com.alibaba.ariver:ariver-remotedebug");
        Dog.watch(435, "com.taobao.android:triver_inside");
    }

    @Override
    public boolean supportRemoteDebug(String appid) {
        return true;
    }

    @Override
    public String getRemoteDebugWebSocketUrl(String appId, String pkgId) {
        return null;
    }

    @Override
    public String getRemoteDebugWebSocketUrlForDebug(String appId, String pkgId) {
        return null;
    }

    @Override
    public boolean tyroRequestHasPermission(String appId, String tyroId) {
        return true;
    }
    
    @Override
    public boolean enableTyroBlock(String appId) {
        return true;
    }

}
