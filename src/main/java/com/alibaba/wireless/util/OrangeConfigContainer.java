package com.alibaba.wireless.util;

import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's single registration point for config-center listeners: each listener is registered
 * once, whichever part of the app asks.
 */
public class OrangeConfigContainer {

    private static final OrangeConfigContainer sInstance = new OrangeConfigContainer();

    private final Set<OConfigListener> registered = new HashSet<>();

    public static OrangeConfigContainer getInstance() {
        return sInstance;
    }

    public synchronized void registerListener(String[] namespaces, OConfigListener listener) {
        registerListener(namespaces, listener, false);
    }

    public synchronized void registerListener(String[] namespaces, OConfigListener listener, boolean append) {
        if (listener == null || !registered.add(listener)) {
            return;
        }
        OrangeConfig.getInstance().registerListener(namespaces, listener, append);
    }
}
