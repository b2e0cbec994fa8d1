/*
 * Parameter holder for one audio prediction call: the audio bytes, how many of them count, the
 * device strength and a timestamp, all public fields.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc:   音频预测的参数封装
 */
public class AudioPredictModel extends BaseNativePredictModel{

    /**
     * 音频数据
     */
    public byte[] data;
    /**
     * 音频数据长度
     */
    public int dataLen;
    /**
     * 设备音量
     */
    public int strength;
    /**
     * 时间戳
     */
    public long timeStamp;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
