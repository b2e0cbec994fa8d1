package com.taobao.message.kit.core;

/**
 * Services that an account sets up after its login; they are looked up through the
 * {@link GlobalContainer} like the others.
 */
public class DelayInitContainer {

    private static final DelayInitContainer INSTANCE = new DelayInitContainer();

    public static DelayInitContainer getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> clazz, String identifier, String type, T service) {
        GlobalContainer.getInstance().register(clazz, identifier, type, service);
    }
}
