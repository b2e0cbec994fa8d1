package com.alibaba.wireless.windvane.interaction;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementations of the web views' interactions (long press, downloads, JS alerts), registered
 * by type at start-up.
 */
public class WVInteractionManager {
    private static final WVInteractionManager INSTANCE = new WVInteractionManager();
    private final ConcurrentHashMap<Class<?>, Object> impls = new ConcurrentHashMap<>();

    public static WVInteractionManager INSTANCE() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T impl) {
        if (type != null && impl != null) {
            impls.put(type, impl);
        }
    }

    public <T> T getImpl(Class<T> type) {
        return type == null ? null : type.cast(impls.get(type));
    }
}
