/*
 * Checked exception that can be built from either a plain message or a wrapped cause, with no
 * behavior of its own beyond that of Exception.
 */
package com.taobao.android.librace.exception;

import com.alibaba.wireless.depdog.Dog;

/**
 * RACE环境初始化时出现问题抛出异常
 */
public class InitializationException extends Exception {

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(Throwable throwable) {
        super(throwable);
    }
}
