package com.taobao.lego.base.operate;

/**
 * Told once an operation on a value has finished.
 */
public interface IObserver<T> {
    void observe(T t);
}
