/*
 * Init parameter holder for the voice keyword algorithm, carrying a live ID and its config string.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc:   语音检索算法的初始化参数封装
 */
public class VoiceKwNativeInitModel extends BaseNativeInitModel {

    /**
     * 视频直播ID
     */
    public long liveId;
    /**
     * 算法配置的config
     */
    public String config;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
