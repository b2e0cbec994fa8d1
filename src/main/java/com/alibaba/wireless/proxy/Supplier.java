package com.alibaba.wireless.proxy;

/**
 * Creates an object when it is first needed.
 */
public interface Supplier<T> {

    T get();
}
