package com.alibaba.wireless.anchor.createlive.support.utils;

/**
 * Called once the live process type is known (see LiveProcessAB).
 */
public interface ILiveProcessCallback {

    void onResult();
}
