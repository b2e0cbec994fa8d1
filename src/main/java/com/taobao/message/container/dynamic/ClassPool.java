package com.taobao.message.container.dynamic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The classes of the page framework's components, layers and extensions by the name page configs
 * use for them.
 */
public class ClassPool {

    private static final ClassPool INSTANCE = new ClassPool();

    private final Map<String, Class<?>> classes = new ConcurrentHashMap<>();

    public static ClassPool instance() {
        return INSTANCE;
    }

    public void put(String name, Class<?> cls) {
        classes.put(name, cls);
    }

    public Class<?> get(String name) {
        return classes.get(name);
    }
}
