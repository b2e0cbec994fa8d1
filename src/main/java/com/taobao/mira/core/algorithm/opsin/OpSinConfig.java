/*
 * Serializable settings for an algorithm task, namely processing frame rate, the sub-item to
 * recognize and model storage info, all kept as strings.
 */
package com.taobao.mira.core.algorithm.opsin;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class OpSinConfig implements Serializable {
    public String frameRate; //处理帧率
    public String type; //识别子项
    public String modelKey; //模型保存信息

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
