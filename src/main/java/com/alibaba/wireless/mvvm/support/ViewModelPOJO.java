package com.alibaba.wireless.mvvm.support;

/**
 * A row of a bound list: the plain object it was built from.
 */
public class ViewModelPOJO {

    private final Object pojo;

    public ViewModelPOJO(Object pojo) {
        this.pojo = pojo;
    }

    public Object getPojo() {
        return pojo;
    }
}
