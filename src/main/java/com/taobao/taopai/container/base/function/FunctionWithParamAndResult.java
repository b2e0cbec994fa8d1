/*
 * Named function mapping a Param to a Result; invokeFunction(name, param, clazz) calls
 * function(param) and casts the return with clazz when clazz is given.
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

/**
 * 功能实现类，子类实现业务功能逻辑
 */
public abstract class FunctionWithParamAndResult<Result, Param> extends Function {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public FunctionWithParamAndResult(String functionName) {
        super(functionName);
    }

    /**
     * 具体功能逻辑
     */
    public abstract Result function(Param param);
}
