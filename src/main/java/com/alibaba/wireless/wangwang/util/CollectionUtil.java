/*
 * Tells whether a collection is null or has no elements.
 */
package com.alibaba.wireless.wangwang.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
