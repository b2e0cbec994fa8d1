package com.alibaba.wireless.sharelibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * The class loader each loaded bundle was recorded with, by bundle name.
 */
public class BundleRecord {

    private final Map<String, ClassLoader> mBundles = new HashMap<>();

    public synchronized void recordBundle(String bundleName, ClassLoader loader) {
        mBundles.put(bundleName, loader);
    }

}
