package com.alipay.mobile.verifyidentity.utils;

import java.lang.reflect.Method;

/**
 * Calls static methods by name; a method that is missing or fails answers null.
 */
public class ReflectUtils {

    public static Object invokeStaticMethod(String className, String methodName) {
        return invokeStaticMethod(className, methodName, new Class[0], new Object[0]);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
