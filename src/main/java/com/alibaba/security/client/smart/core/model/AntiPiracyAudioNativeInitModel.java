/*
 * Plain parameter holder for initializing the native anti-piracy audio algorithm, carrying a live
 * ID and an app key in public fields.
 */
package com.alibaba.security.client.smart.core.model;

import com.alibaba.wireless.depdog.Dog;

/**
 * @desc:   防盗播音频初始化的参数
 */
public class AntiPiracyAudioNativeInitModel extends BaseNativeInitModel {

    /**
     * 视频直播ID
     */
    public long liveId;
    /**
     * appkey
     */
    public String appKey;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
