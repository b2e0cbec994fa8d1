/*
 * JNI bridge for audio detection. Each base-class hook (init, predict, setParams, release)
 * forwards straight to a matching native method, unpacking the model objects into plain arguments.
 * The constructor only passes the context, the SDK config string and the cache size up to the base
 * class.
 */
package com.alibaba.security.lrc.audio.jni;

import android.content.Context;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.client.smart.core.model.AudioPredictModel;
import com.alibaba.security.client.smart.core.model.CommonNativeInitModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * 音频jni交互接口
 */
public class AudioNative extends BasePluginNative<CommonNativeInitModel, AudioPredictModel, String> {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public AudioNative(Context context, String sdkConfig, long cacheSize) {
        super(context, sdkConfig, cacheSize);
    }

    @Override
    public Object init(CommonNativeInitModel commonNativeInitModel) {
        // Only modelPath is taken from the init model, and the boolean native result is boxed into
        // the returned Object.
        return nInit(commonNativeInitModel.modelPath);
    }

    @Override
    public String libName() {
        return "lrc_hangup_audio";
    }

    @Override
    public String predict(AudioPredictModel data) {
        // The length goes as its own argument rather than coming from data.length, so dataLen has
        // to match the bytes actually filled in data.
        return nPredict(data.data, data.dataLen, data.timeStamp);
    }

    @Override
    public void setParams(String config) {
        nSetParams(config);
    }

    @Override
    public boolean release() {
        return nRelease();
    }

    public native boolean nInit(String humHangupModelPath);

    public native String nPredict(byte[] data, int len, long timestamp);

    public native void nSetParams(String config);

    public native boolean nRelease();
}
