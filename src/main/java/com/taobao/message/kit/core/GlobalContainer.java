package com.taobao.message.kit.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message SDK's service registry: a service is registered for every account, or for one
 * account (identifier and type). A lookup takes the account's own service first, else the one for
 * every account.
 */
public class GlobalContainer {

    private static final GlobalContainer INSTANCE = new GlobalContainer();

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static GlobalContainer getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> clazz, T service) {
        services.put(key(clazz, null, null), service);
    }

    public <T> void register(Class<T> clazz, String identifier, String type, T service) {
        services.put(key(clazz, identifier, type), service);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz, String identifier, String type) {
        Object service = services.get(key(clazz, identifier, type));
        if (service == null) {
            service = services.get(key(clazz, null, null));
        }
        return (T) service;
    }

    private static String key(Class<?> clazz, String identifier, String type) {
        return clazz.getName() + "|" + (identifier == null ? "" : identifier) + "|" + (type == null ? "" : type);
    }
}
