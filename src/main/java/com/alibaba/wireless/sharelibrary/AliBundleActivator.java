package com.alibaba.wireless.sharelibrary;

/**
 * Entry of a bundle: start registers its services, stop removes them.
 */
public interface AliBundleActivator {

    void start() throws Exception;

    void stop() throws Exception;
}
