package com.taobao.living.api;

import com.alibaba.wireless.depdog.Dog;

/**
 * ClassName: TBMediaSDKException
 * <p>
 * Function: 媒体SDK异常类
 * </p>
 *
 */

public class TBMediaSDKException extends RuntimeException{
    static {
        // Runs once on class load. As a RuntimeException, callers need not catch it.
        Dog.watch(288, "com.taobao.android:tbmediasdk");
    }
}
