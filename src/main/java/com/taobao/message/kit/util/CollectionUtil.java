/*
 * Each isEmpty overload treats null the same as an empty collection, map or array, so callers need
 * no separate null check.
 */
package com.taobao.message.kit.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe collection helpers.
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
