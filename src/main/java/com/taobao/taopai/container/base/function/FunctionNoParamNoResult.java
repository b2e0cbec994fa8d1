/*
 * Named function taking no input and returning nothing; invokeFunction(name) finds it in its own
 * map and calls function().
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

/**
 * 功能实现类，子类实现业务功能逻辑
 */
public abstract class FunctionNoParamNoResult extends Function {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public FunctionNoParamNoResult(String functionName) {
        super(functionName);
    }

    /**
     * 具体功能逻辑
     */
    public abstract void function();
}
