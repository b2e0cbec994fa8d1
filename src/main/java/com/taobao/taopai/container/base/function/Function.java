/*
 * Base type for named functions; the name is the key FunctionManager registers and looks them up
 * by.
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

public abstract class Function {

    public String mFunctionName;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public Function(String functionName) {
        mFunctionName = functionName;
    }
}
