package com.alibaba.wireless.widget.view;

import android.view.View;

import com.alibaba.wireless.proxy.Supplier;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared views registered by name; the supplier builds a new view on each use.
 */
public class CommonViewManager {

    private static final Map<String, Supplier<View>> sSuppliers = new HashMap<String, Supplier<View>>();

    public static synchronized void register(String name, Supplier<View> supplier) {
        sSuppliers.put(name, supplier);
    }
}
