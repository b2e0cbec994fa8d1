/*
 * Static map from an item type string to a supplier, called on each lookup to produce the fragment
 * for that type. BaseMediaAdapter queries it with the item's type and uses the default page when
 * get returns null.
 */
package com.alibaba.wireless.video.core;

import com.alibaba.wireless.proxy.Supplier;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment注册器，需要根据type类型进行注册
 */
public class MediaFragmentRegister {
    private static Map<String, Supplier<BaseMediaFragment>> registry = new HashMap<>();

    public static void register(String type, Supplier<BaseMediaFragment> supplier) {
        registry.put(type, supplier);
    }

    public static BaseMediaFragment get(String type) {
        return registry.get(type) == null ? null : registry.get(type).get();
    }
}
