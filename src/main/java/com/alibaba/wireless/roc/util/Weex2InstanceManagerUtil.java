package com.alibaba.wireless.roc.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers the pages (by the hash of their base context) that already hold a rendered Weex 2
 * component, so a page renders its Weex 2 component once until the component is destroyed.
 */
public class Weex2InstanceManagerUtil {

    private static final Weex2InstanceManagerUtil sInstance = new Weex2InstanceManagerUtil();

    private final Set<String> mHashCodes = new HashSet<>();

    public static Weex2InstanceManagerUtil getInstance() {
        return sInstance;
    }

    public synchronized boolean isAlreadyBelonged(String hashCode) {
        return mHashCodes.contains(hashCode);
    }

    public synchronized void saveHashCode(String hashCode) {
        mHashCodes.add(hashCode);
    }

    public synchronized void clear(String hashCode) {
        mHashCodes.remove(hashCode);
    }
}
