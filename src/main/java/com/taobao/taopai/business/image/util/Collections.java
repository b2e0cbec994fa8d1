/*
 * Null-tolerant emptiness check, treating a null collection the same as one with no elements.
 */
package com.taobao.taopai.business.image.util;

import com.alibaba.wireless.depdog.Dog;

import java.util.Collection;

public class Collections {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static boolean isEmpty(Collection collection) {
        return (collection == null || collection.isEmpty());
    }
}
