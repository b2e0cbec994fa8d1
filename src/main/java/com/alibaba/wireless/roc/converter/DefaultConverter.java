/*
 * Turns a raw value into the requested type T: component data objects pass through as they are,
 * and strings become either a StringComponentData wrapper or a fastjson-parsed instance of the
 * target class.
 */
package com.alibaba.wireless.roc.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.roc.data.ComponentData;
import com.alibaba.wireless.roc.data.StringComponentData;

public class DefaultConverter<T> implements Converter<Object,T> {
    private final Class<T> clazz;

    public DefaultConverter(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convert(Object value) throws Exception {
        if(value==null)
            return null;
        try {
            Object result=null;
            if(value instanceof ComponentData){
                result = value;
            }
            if(value instanceof String) {
                // A null class, or one whose simple name matches StringComponentData in any letter
                // case, wraps the raw string; any other class is filled by fastjson from the
                // string.
                result = clazz == null || clazz.getSimpleName().equalsIgnoreCase("StringComponentData")? new StringComponentData(value.toString()) : JSON.parseObject(String.valueOf(value),clazz);
            }
            // Any input that is neither ComponentData nor String leaves result null, so the call
            // returns null; the cast to T is unchecked.
            return (T)result;
        }catch (Throwable throwable){
            throw throwable;
        }
    }
}
