/*
 * JNI bridge for the multi-run audio algorithm, loaded from the library named by libName. Each
 * BasePluginNative override delegates directly to one native method. init passes the model path,
 * and predict passes the audio bytes, their length and a timestamp and returns the native result
 * string. setParams forwards a JSON string, and release returns the native release flag.
 */
package com.alibaba.security.lrc.multrun.plugin.jni;

import android.content.Context;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.client.smart.core.model.AudioPredictModel;
import com.alibaba.security.client.smart.core.model.CommonNativeInitModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * LRC MultiRun Audio JNI 实现
 *
 */
public class MultiRunAudioNative extends BasePluginNative<CommonNativeInitModel, AudioPredictModel, String> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public MultiRunAudioNative(Context context, String liveId, long detectCacheSize) {
        // The context, live id and cache size go unchanged to the base class.
        super(context, liveId, detectCacheSize);
    }

    @Override
    public String libName() {
        return "lrc_multi_run_audio";
    }

    @Override
    public Object init(CommonNativeInitModel model) {
        // The boolean from nInit is returned boxed as an Object.
        return nInit(model.modelPath);
    }

    @Override
    public String predict(AudioPredictModel model) {
        // The byte count is passed separately from the array, so the native side receives both the
        // buffer and the number of bytes the caller says are valid.
        return nPredict(model.data, model.dataLen, model.timeStamp);
    }

    @Override
    public void setParams(String paramsJson) {
        nSetParams(paramsJson);
    }

    @Override
    public boolean release() {
        return nRelease();
    }

    public native boolean nInit(String modelPath);

    public native String nPredict(byte[] data, int dataLen, long timestpamp);

    public native void nSetParams(String paramsJson);

    public native boolean nRelease();

}
