/*
 * Holds one retry counter, which starts at 0.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class RetryCache {
    public int retryTime;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
