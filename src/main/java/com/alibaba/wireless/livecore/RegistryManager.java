package com.alibaba.wireless.livecore;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Live-room views registered under fixed ids ("100001", "200001", "400001" ...) for whatever needs
 * to find them, e.g. a guide pointing at the goods button. Views are held weakly.
 */
public class RegistryManager {

    private static final RegistryManager sInstance = new RegistryManager();

    private final Map<String, WeakReference<View>> mViews = new HashMap<>();

    public static RegistryManager getInstance() {
        return sInstance;
    }

    public synchronized void register(String id, View view) {
        if (view == null) {
            mViews.remove(id);
        } else {
            mViews.put(id, new WeakReference<>(view));
        }
    }
}
