/*
 * Stores the services in a plain HashMap keyed by interface class, with no locking. Putting a
 * service for a class that is already present replaces the old one.
 */
package com.alibaba.wireless.sharelibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * Default service holder: one instance per interface class, in memory.
 */
public class BundleServiceHelper implements IServiceHelper {

    private final Map<Class, IBundleBase> mServices = new HashMap<>();

    @Override
    public Object getService(Class service) {
        return mServices.get(service);
    }

    @Override
    public void putService(Class service, IBundleBase bundle) {
        mServices.put(service, bundle);
    }

    @Override
    public void removeService(Class service) {
        mServices.remove(service);
    }

    @Override
    public boolean checkService(Class service) {
        // Returns true only for a non-null entry, so a class whose service was put as null counts
        // as absent.
        return mServices.get(service) != null;
    }
}
