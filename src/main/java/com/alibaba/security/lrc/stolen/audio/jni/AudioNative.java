/*
 * Wraps the native anti-piracy audio library as a plugin: init forwards the live id and app key to
 * nInit, and predict passes one audio buffer with its length and a strength value to nPredict. The
 * native boolean verdict is returned as the text "true" or "false", since the plugin's result type
 * is String.
 */
package com.alibaba.security.lrc.stolen.audio.jni;

import android.content.Context;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.client.smart.core.model.AntiPiracyAudioNativeInitModel;
import com.alibaba.security.client.smart.core.model.AudioPredictModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * 音频算法Native实例
 */
public class AudioNative
        extends BasePluginNative<AntiPiracyAudioNativeInitModel, AudioPredictModel, String> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public AudioNative(Context context, String plugVersion, long logId) {
        super(context, plugVersion, logId);
    }

    @Override
    public String libName() {
        // Library name handed back to the plugin base class.
        return "lrc_anti_piracy_audio";
    }

    @Override
    public Object init(AntiPiracyAudioNativeInitModel initData) {
        // The result is nInit's boolean, boxed as Object.
        return nInit(initData.liveId, initData.appKey);
    }

    @Override
    public void setParams(String paramsStr) {
    }

    @Override
    public String predict(AudioPredictModel data) {
        // dataLen travels beside the array, so the model must keep it consistent with the real
        // length of data.
        boolean predictRst = nPredict(data.data, data.dataLen, data.strength);
        return predictRst? "true": "false";
    }

    @Override
    public boolean release() {
        return false;
    }

    public native boolean nInit(long liveId, String appKey);

    public native boolean nPredict(byte[] dataDecodeValue, int dataDecodeValueLen, int strength);

    public native boolean nRelease();

}
