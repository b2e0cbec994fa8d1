package com.alibaba.ariver.kernel.common;

import com.alibaba.ariver.kernel.api.annotation.DefaultImpl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The mini-app runtime's proxies (services the host supplies), one instance per interface. An
 * interface no one has supplied gets the implementation its DefaultImpl names, made once; without
 * one the answer is null.
 */
public class RVProxy {
    private static final ConcurrentHashMap<Class<?>, Object> sProxies = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> proxyClass) {
        Object proxy = sProxies.get(proxyClass);
        if (proxy == null) {
            DefaultImpl defaultImpl = proxyClass.getAnnotation(DefaultImpl.class);
            if (defaultImpl == null) {
                return null;
            }
            try {
                proxy = Class.forName(defaultImpl.value()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
            Object raced = sProxies.putIfAbsent(proxyClass, proxy);
            if (raced != null) {
                proxy = raced;
            }
        }
        return (T) proxy;
    }
}
