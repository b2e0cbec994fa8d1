/*
 * Eagerly created singleton. registerAPI keeps each API class once, ignoring null and duplicates.
 * registerServiceMapping keeps every non-null handler, repeats included. Both methods synchronize
 * on the instance, so registration from several threads is serialized.
 */
package com.alibaba.wireless.dcenter.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The data centre's registry of API classes and service mapping handlers, filled at start-up.
 */
public class DServiceDispatcher {

    private static final DServiceDispatcher sInstance = new DServiceDispatcher();

    private final List<Class<?>> mApis = new ArrayList<>();
    private final List<Object> mServiceMappings = new ArrayList<>();

    public static DServiceDispatcher getInstance() {
        return sInstance;
    }

    public synchronized void registerAPI(Class<?> apiClass) {
        if (apiClass != null && !mApis.contains(apiClass)) {
            mApis.add(apiClass);
        }
    }

    public synchronized void registerServiceMapping(Object handler) {
        if (handler != null) {
            mServiceMappings.add(handler);
        }
    }
}
