/*
 * Maps Java classes to native constructor handles: register resolves a handle by the class's
 * simple name in a library and caches it, and newInstance uses the handle for the object's runtime
 * class to build the native side, throwing if that class was never registered.
 */
package com.taobao.android.pie.aki;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class NapiClass {

    private static final Map<Class<?>, Long> sClassConstructorMap = new ConcurrentHashMap<>();

    /**
     * 注册Java类的构造函数
     */
    public static void register(String soName, Class<?> clz) {
        long constructor = getClassConstructor(soName, clz.getSimpleName());
        sClassConstructorMap.put(clz, constructor);
    }

    static long newInstance(NapiObject objInstance, Object[] args) {
        Class<?> clz = objInstance.getClass();
        // The lookup uses the exact runtime class, so a subclass of a registered class is not
        // found.
        Long constructor = sClassConstructorMap.get(clz);
        if (constructor == null) {
            throw new RuntimeException("构造函数不存在：" + clz.getName());
        }
        return newInstance(objInstance, constructor, args.length, args);
    }

    private static native long getClassConstructor(String soName, String className);

    private static native long newInstance(NapiObject objInstance, long constructor, int paramCount, Object[] args);
}
