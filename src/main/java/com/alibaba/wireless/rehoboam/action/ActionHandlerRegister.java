package com.alibaba.wireless.rehoboam.action;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The action handlers that modules register, by action name; a task whose action type no built-in
 * action covers goes to the handler of that name.
 */
public class ActionHandlerRegister {
    private static final ConcurrentHashMap<String, IActionHandler> HANDLERS = new ConcurrentHashMap<>();

    public static void register(IActionHandler handler) {
        if (handler != null && !TextUtils.isEmpty(handler.getActionName())) {
            HANDLERS.put(handler.getActionName(), handler);
        }
    }

    public static void unregister(IActionHandler handler) {
        if (handler != null && !TextUtils.isEmpty(handler.getActionName())) {
            HANDLERS.remove(handler.getActionName(), handler);
        }
    }

    public static IActionHandler get(String actionName) {
        return actionName == null ? null : HANDLERS.get(actionName);
    }
}
