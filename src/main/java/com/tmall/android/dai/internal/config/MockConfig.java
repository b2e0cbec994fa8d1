/*
 * Keeps string settings in memory, grouped as group to key to value, behind one lazily created
 * shared instance, and answers lookups from that map.
 */
package com.tmall.android.dai.internal.config;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

/**
 * OrangeSwitchManager的mock类，用于模拟orange配置项
 */
public class MockConfig {

    // 保存orange配置项的Map，格式为：{"group": {"key": "value"}}
    private HashMap<String, HashMap<String, String>> dataMap = new HashMap<>();

    private volatile static MockConfig mockConfig;

    static {
        Dog.watch(399, "com.tmall.android:dai");
    }

    /**
     * The first call builds the instance. Every later call returns that same object.
     */
    public static synchronized MockConfig getInstance() {
        if (mockConfig == null) {
            synchronized (OrangeSwitchManager.class) {
                if (mockConfig == null) {
                    mockConfig = new MockConfig();
                }
            }
        }
        return mockConfig;
    }
    private MockConfig() {}

    /**
     * 从内存中取存储值，group不存在时返回null
     *
     * @param groupName
     * @param key
     * @param defaultValue 未使用
     */
    public String getConfig(String groupName, String key, String defaultValue) {
        // A missing group or a missing key both yield null. defaultValue is never returned, so
        // callers must handle null themselves.
        if (dataMap.get(groupName) != null) {
            return dataMap.get(groupName).get(key);
        }
        return null;
    }


}
