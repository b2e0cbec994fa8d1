package com.alibaba.wireless.roc.converter;

/**
 * Converts a component's raw data into the data class its UI component binds.
 */
public interface Converter<F, T> {

    T convert(F value) throws Exception;

    abstract class Factory {

        public abstract Converter<Object, ?> create(Class clazz);
    }
}
