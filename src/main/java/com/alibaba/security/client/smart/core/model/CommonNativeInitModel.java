/*
 * Init parameter holder for a generic native model, giving only the path of the model file.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc:   通用模型的初始化参数的封装
 */
public class CommonNativeInitModel extends BaseNativeInitModel {

    /**
     * 模型路径
     */
    public String modelPath;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
