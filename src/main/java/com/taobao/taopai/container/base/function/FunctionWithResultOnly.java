/*
 * Named function producing a Result from no input; invokeFunction(name, clazz) returns its value,
 * cast by clazz unless clazz is null.
 */
package com.taobao.taopai.container.base.function;

import com.alibaba.wireless.depdog.Dog;

/**
 * 功能实现类，子类实现业务功能逻辑
 */
public abstract class FunctionWithResultOnly<Result> extends Function {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public FunctionWithResultOnly(String functionName) {
        super(functionName);
    }

    /**
     * 具体功能逻辑
     */
    public abstract Result function();
}
