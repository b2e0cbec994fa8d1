/*
 * Checked exception with a message; FunctionManager creates it for unknown names and only prints
 * its stack trace.
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

public class FunctionException extends Exception {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public FunctionException(String message) {
        super(message);
    }
}
