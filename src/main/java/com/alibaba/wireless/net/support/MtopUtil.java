package com.alibaba.wireless.net.support;

import java.lang.reflect.Field;
import java.util.Map;

import mtopsdk.mtop.util.ReflectUtil;

/**
 * Reads request data objects the way the gateway does.
 */
public class MtopUtil {

    /**
     * The value of the named field of the object or of one of its superclasses, of any
     * visibility; null when there is no such field.
     */
    public static Object getFieldValueByName(String fieldName, Object object) {
        if (object == null) {
            return null;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The request data string of the parameters: a JSON object of their string values.
     */
    public static String converMapToDataStr(Map<String, String> params) {
        return ReflectUtil.convertMapToDataStr(params);
    }
}
