/*
 * Abstract serializable root shared by the native init parameter holders; it declares no fields.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * @desc:   -lib层算法初始化的参数的封装基类
 */
public abstract class BaseNativeInitModel implements Serializable {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
