package com.alibaba.wireless.roc.register;

import com.alibaba.wireless.proxy.Supplier;
import com.alibaba.wireless.roc.component.RocUIComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Native UI components by component type: a page asks for a new one for each component of that
 * type it shows.
 */
public class ComponentRegister {

    private static final Map<String, Supplier<? extends RocUIComponent>> sSuppliers = new HashMap<>();

    public static synchronized void register(String type, Supplier<? extends RocUIComponent> supplier) {
        sSuppliers.put(type, supplier);
    }

    /** A new UI component of the type, or null when none is registered. */
    public static RocUIComponent get(String type) {
        Supplier<? extends RocUIComponent> supplier;
        synchronized (ComponentRegister.class) {
            supplier = sSuppliers.get(type);
        }
        return supplier == null ? null : supplier.get();
    }
}
