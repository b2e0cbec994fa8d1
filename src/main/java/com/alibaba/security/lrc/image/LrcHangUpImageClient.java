/*
 * Public entry point for image detection: create() returns a fresh implementation bound to
 * ImageNative. Unlike the audio client, it has no config-key holder of its own.
 */
package com.alibaba.security.lrc.image;

import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.image.build.LrcHangUpImageClientImpl;
import com.alibaba.security.lrc.image.jni.ImageNative;
import com.alibaba.wireless.depdog.Dog;

/**
 * 图片识别实例
 */
public abstract class LrcHangUpImageClient extends BaseSmartAlgoClient<ImageNative> {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 创建图像算法实例
     */
    public static LrcHangUpImageClient create() {
        return new LrcHangUpImageClientImpl();
    }
}
