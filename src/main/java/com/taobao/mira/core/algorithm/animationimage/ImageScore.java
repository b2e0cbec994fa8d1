/*
 * Static JNI bridge to the native "mira" library, which is loaded when the class initializes. All
 * three methods are static synchronized, so calls from different threads take turns on the class
 * lock.
 */
package com.taobao.mira.core.algorithm.animationimage;

import com.alibaba.wireless.depdog.Dog;

public class ImageScore {
    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        System.loadLibrary("mira");
    }

    public native static synchronized void reset();

    public native static synchronized int create(String modelPath, String configPath);

    //可通过ImageFormat从byte[]中获取图片
    public native static synchronized ImageScoreResult[] run(byte[] bytes, int imageWidth, int imageHeight, int imageStride, int imageFormat);

}
