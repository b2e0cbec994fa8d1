/*
 * Null-safe map check, where null counts as an empty map.
 */
package com.alibaba.wireless.util;

import java.util.Map;

public class MapUtil {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
