/*
 * Static JNI bindings to a native item recognizer: create loads a model, addItem registers item
 * features, run scores a YUV frame against a minimum score, and two helpers convert YUV to RGBA or
 * RGB. Every method is static synchronized, so calls serialize on the class lock.
 */
package com.taobao.mira.core.algorithm.itemrecognizer;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ItemRecognizerForNative implements Serializable {

    //初始化
    public static synchronized native int create(String modelFilePath);

    //重置
    public static synchronized native void reset();

    //加入商品特征
    public static synchronized native int addItem(byte[] srcRgb, int srcW, int srcH, int cropX, long itemId, long extra0, long extra1);

    //识别
    public static synchronized native ItemRecognizerResult[] run(byte[] yuv, int srcW, int srcH, int minScore);

    //YUV转RGBA
    public static synchronized native byte[] yuv2rgba(byte[] srcYUV, int srcW, int srcH);

    //YUV转RGB
    public static synchronized native void yuv2rgb(byte[] srcYUV, byte[] dstRGB, int srcW, int srcH);

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        // The native library loads during class initialization, before any of these methods can be
        // called.
        System.loadLibrary("recognizerPublic");
    }

}
