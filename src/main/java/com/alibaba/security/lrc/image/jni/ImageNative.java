/*
 * JNI bridge for image detection, shaped like the audio bridge: the base-class hooks unpack model
 * objects and call native methods. Those native methods are private, so only this class can reach
 * them.
 */
package com.alibaba.security.lrc.image.jni;

import android.content.Context;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.client.smart.core.model.CommonNativeInitModel;
import com.alibaba.security.client.smart.core.model.ImagePredictModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * 图片识别jni交互接口
 */
public class ImageNative extends BasePluginNative<CommonNativeInitModel, ImagePredictModel, String> {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public ImageNative(Context context, String sdkConfig, long cacheSize) {
        super(context, sdkConfig, cacheSize);
    }

    @Override
    public Object init(CommonNativeInitModel commonNativeInitModel) {
        // As with audio, only modelPath is used and the boolean result is boxed.
        return nInit(commonNativeInitModel.modelPath);
    }

    @Override
    public String libName() {
        return "lrc_hangup_image";
    }

    @Override
    public String predict(ImagePredictModel data) {
        // Unlike audio, no byte length is passed; only width and height go along with the buffer.
        return nPredict(data.imageData, data.width, data.height, data.timeStamp);
    }

    /**
     * No native parameter call is declared for images, so the config passed here goes nowhere.
     */
    @Override
    public void setParams(String config) {
    }

    @Override
    public boolean release() {
        return nRelease();
    }

    private native boolean nInit(String humHangupModelPath);

    private native String nPredict(byte[] data, int width, int height, long timestamp);

    private native boolean nRelease();
}
