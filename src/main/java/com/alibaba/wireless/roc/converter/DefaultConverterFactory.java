/*
 * Hands out a new DefaultConverter bound to the requested class on every create call.
 */
package com.alibaba.wireless.roc.converter;

public class DefaultConverterFactory extends Converter.Factory {
    public static DefaultConverterFactory newInstance() {
        return new DefaultConverterFactory();
    }

    @Override
    public Converter<Object, ?> create(Class clazz) {
        return new DefaultConverter<>(clazz);
    }


}
