package com.alibaba.wireless.sharelibrary;

/**
 * A bundle built into the app: the application initialises it at start-up.
 */
public interface IlocalBundleActivator {

    void localBundleInit();
}
