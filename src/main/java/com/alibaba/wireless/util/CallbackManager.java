package com.alibaba.wireless.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Callbacks held by name, so that a page started later can hand its result back to the caller.
 */
public class CallbackManager {

    private static final CallbackManager INSTANCE = new CallbackManager();

    private final Map<String, IGlobalCallback> callbacks = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback left under this name, or null when there is none.
     */
    public synchronized IGlobalCallback getCallback(String name) {
        return callbacks.get(name);
    }
}
