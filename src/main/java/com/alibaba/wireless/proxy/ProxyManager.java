package com.alibaba.wireless.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets a module reach an implementation that another module registers under an interface; the
 * implementation is created by its supplier on the first get and kept.
 */
public class ProxyManager {

    private static final Map<Class, Supplier<Object>> sSuppliers = new HashMap<Class, Supplier<Object>>();
    private static final Map<Class, Object> sInstances = new HashMap<Class, Object>();

    /**
     * A later registration under the same interface replaces the earlier one.
     */
    public static synchronized void register(Class clazz, Supplier<Object> supplier) {
        sSuppliers.put(clazz, supplier);
        sInstances.remove(clazz);
    }

    /**
     * null when nothing is registered under clazz.
     */
    public static synchronized Object get(Class clazz) {
        Object instance = sInstances.get(clazz);
        if (instance == null) {
            Supplier<Object> supplier = sSuppliers.get(clazz);
            if (supplier != null) {
                instance = supplier.get();
                sInstances.put(clazz, instance);
            }
        }
        return instance;
    }
}
