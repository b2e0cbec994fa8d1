package com.tmall.android.dai.internal.config;

import com.taobao.orange.OrangeConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The AI runtime's remote switches, read from the remote config. With useCache a value read once
 * is answered again from memory.
 */
public class OrangeSwitchManager {

    private static volatile OrangeSwitchManager sInstance;

    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static OrangeSwitchManager getInstance() {
        if (sInstance == null) {
            synchronized (OrangeSwitchManager.class) {
                if (sInstance == null) {
                    sInstance = new OrangeSwitchManager();
                }
            }
        }
        return sInstance;
    }

    /** One key of a group; null when the group holds no such key. */
    public String getOrangeConfig(String group, String key, boolean useCache) {
        String cacheKey = group + "\n" + key;
        if (useCache && cache.containsKey(cacheKey)) {
            return cache.get(cacheKey);
        }
        String value = OrangeConfig.getInstance().getConfig(group, key, null);
        if (value != null) {
            cache.put(cacheKey, value);
        }
        return value;
    }

    /** A group's whole custom content; null when there is none. */
    public String getOrangeCustomConfig(String group, boolean useCache) {
        String cacheKey = group + "\n";
        if (useCache && cache.containsKey(cacheKey)) {
            return cache.get(cacheKey);
        }
        String value = OrangeConfig.getInstance().getCustomConfig(group, null);
        if (value != null) {
            cache.put(cacheKey, value);
        }
        return value;
    }
}
