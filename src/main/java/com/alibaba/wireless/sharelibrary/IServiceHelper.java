package com.alibaba.wireless.sharelibrary;

/**
 * Holds the bundle services of the ApplicationBundleContext by their interface class.
 */
public interface IServiceHelper {

    Object getService(Class service);

    void putService(Class service, IBundleBase bundle);

    void removeService(Class service);

    boolean checkService(Class service);
}
