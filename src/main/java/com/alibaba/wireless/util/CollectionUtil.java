/*
 * Null-safe emptiness checks, in which a null collection or map counts as empty, just like one
 * with no entries.
 */
package com.alibaba.wireless.util;

import java.util.Collection;
import java.util.Map;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
