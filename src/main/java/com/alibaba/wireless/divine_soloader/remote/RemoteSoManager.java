package com.alibaba.wireless.divine_soloader.remote;

import java.util.HashMap;
import java.util.Map;

/**
 * Native modules delivered apart from the app. A module is usable once its library loads; the
 * answer is kept per module name.
 */
public class RemoteSoManager {

    private static final RemoteSoManager sInstance = new RemoteSoManager();

    private final Map<String, Boolean> mChecked = new HashMap<>();

    public static RemoteSoManager getInstance() {
        return sInstance;
    }

    public synchronized boolean moduleCheck(String module) {
        Boolean ready = mChecked.get(module);
        if (ready == null) {
            try {
                System.loadLibrary(module);
                ready = true;
            } catch (Throwable e) {
                ready = false;
            }
            mChecked.put(module, ready);
        }
        return ready;
    }
}
