/*
 * Named function that consumes a Param and returns nothing; invokeFunction(name, param) hands it
 * the caller's argument directly.
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

/**
 * 功能实现类，子类实现业务功能逻辑
 */
public abstract class FunctionWithParamOnly<Param> extends Function {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public FunctionWithParamOnly(String functionName) {
        super(functionName);
    }

    /**
     * 具体功能逻辑
     */
    public abstract void function(Param param);
}
