/*
 * Replacement for fastjson's TypeReference: captures the generic type argument of an anonymous
 * subclass, so JSON.parseObject can bind to List<Foo>, Map<String, Foo> and the like.
 */
package com.alibaba.fastjson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeReference<T> {

    protected final Type type;

    protected TypeReference() {
        Type superClass = getClass().getGenericSuperclass();
        type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
