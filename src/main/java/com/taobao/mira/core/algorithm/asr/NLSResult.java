/*
 * Serializable holder for one speech-recognition sentence result, carrying its text, service task
 * identifiers, and a relative start time and length that both default to 0.
 */
package com.taobao.mira.core.algorithm.asr;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class NLSResult implements Serializable {
    public String words; //asr结果
    public String sentence; //分句
    public String taskId; //service上的taskid
    public String taskTimestamp; //这个语句的时间戳
    public int startTime = 0; //该语句的相对时间
    public int time = 0; //语句长度

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
