package com.alibaba.wireless.sharelibrary;

/**
 * Answer of a bundle service call that completes later, carrying a result of type T.
 */
public interface CommonCallBack<T> {
}
