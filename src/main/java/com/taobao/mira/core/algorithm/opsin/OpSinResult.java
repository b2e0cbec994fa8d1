/*
 * Serializable algorithm output: a string-keyed map of result values plus the name of the
 * algorithm category that produced it.
 */
package com.taobao.mira.core.algorithm.opsin;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;

public class OpSinResult implements Serializable {
    public Map<String, Object> result; //算法结果
    public String taskName; //算法类别

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
