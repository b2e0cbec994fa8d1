package com.taobao.message.chat.component.messageflow.menuitem;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The long-press menu items of the message flow per menu key: a JSON array of menu item component
 * names, given as the default for the key.
 */
public class MessageMenuMapping {

    private static final Map<String, String> sDefaults = new ConcurrentHashMap<>();

    public static void configDefault(String key, String menuItems) {
        sDefaults.put(key, menuItems);
    }

    /**
     * The menu item names of the key, in order; empty when the key has none.
     */
    public static List<String> getMenuItems(String key) {
        String value = sDefaults.get(key);
        if (value == null) {
            return Collections.emptyList();
        }
        return JSON.parseArray(value, String.class);
    }
}
