package com.alibaba.wireless.util;

/**
 * Callback of a request: progress reports and the arrived data, both on the UI thread.
 */
public interface V5RequestListener<T> {

    void onUIProgress(Object userObject, String type, int progress, int total);

    void onUIDataArrive(Object userObject, T data);
}
