package com.alibaba.wireless.mvvm.util;

import com.alibaba.wireless.mvvm.support.ViewModelPOJO;

/**
 * Wraps a plain object (whose {@link UIField} members a row binds) as a list row.
 */
public class POJOBuilder {

    public static ViewModelPOJO build(Object pojo) {
        return new ViewModelPOJO(pojo);
    }
}
