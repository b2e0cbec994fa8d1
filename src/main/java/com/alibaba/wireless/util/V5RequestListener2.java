package com.alibaba.wireless.util;

/**
 * Request callback that is also told when the answer holds no data or there is no network.
 */
public interface V5RequestListener2<T> extends V5RequestListener<T> {

    void onUINoData();

    void onUINoNet();
}
