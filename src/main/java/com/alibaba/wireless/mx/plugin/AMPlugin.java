/*
 * Base class for plugins that declares enable state, name, context reset and start, and combines
 * the cache, built-in cache and interceptor roles. Both cache lookups return null unless a
 * subclass overrides them.
 */
package com.alibaba.wireless.mx.plugin;

import com.alibaba.wireless.mx.cache.IMBuildInCache;
import com.alibaba.wireless.mx.cache.IMCache;
import com.alibaba.wireless.mx.interceptor.IInterceptor;
import com.alibaba.wireless.net.NetRequest;

import mtopsdk.mtop.domain.MtopResponse;

/**
 *  插件最终要继承这个类，具备缓存拦截的能力
 */
public abstract class AMPlugin implements IMCache, IMBuildInCache, IInterceptor {
    public abstract boolean isEnable();

    public abstract void setEnable(boolean enable);

    public abstract String getName();

    public abstract void resetContext(PluginContext context);

    public abstract void start();

    @Override
    public Object getCache(String uri, boolean clone, Class clazz) {
        return null;
    }

    @Override
    public Object getCacheFromCDN(NetRequest request, MtopResponse mtopResponse) {
        return null;
    }
}
