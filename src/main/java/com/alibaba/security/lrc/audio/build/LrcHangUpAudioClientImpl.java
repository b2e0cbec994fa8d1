/*
 * Wraps a native audio model behind the plugin base class. genArguments reads the cache size,
 * initNativeWrapper builds the native wrapper once with that size, doInit starts the model, and
 * doDetect feeds it audio chunks and wraps its text answer as a result tagged with algoCode. The
 * cache size must be read before the wrapper is built, because the wrapper is never rebuilt.
 */
package com.alibaba.security.lrc.audio.build;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.client.smart.core.model.AudioPredictModel;
import com.alibaba.security.client.smart.core.model.CommonNativeInitModel;
import com.alibaba.security.lrc.audio.LrcHangUpAudioClient;
import com.alibaba.security.lrc.audio.jni.AudioNative;

/**
 * The idle-anchor (hang-up) check on the live room's audio.
 */
public class LrcHangUpAudioClientImpl extends LrcHangUpAudioClient {

    private long mDetectCacheSize;
    private final AudioPredictModel mPredictModel = new AudioPredictModel();

    @Override
    public String pluginName() {
        return "LrcHangUpAudioClient";
    }

    @Override
    public String algoCode() {
        return "live_hangup_voice_algo";
    }

    @Override
    public void genArguments(Bundle args) {
        super.genArguments(args);
        // A missing key gives 0. LrcCoreManager fills this key from the config's audio detect
        // numbers.
        mDetectCacheSize = args.getLong(ConfigKey.DETECT_CACHE_SIZE, 0);
    }

    @Override
    public void initNativeWrapper() {
        if (mPluginNative == null) {
            mPluginNative = new AudioNative(mContext, mSdkVersion, mDetectCacheSize);
        }
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        // A null answer from native init counts as failure and gives code -2.
        boolean ok = Boolean.TRUE.equals(mPluginNative.init(new CommonNativeInitModel()));
        initResult.code = ok ? 0 : -2;
        initResult.msg = ok ? "success" : "fail";
        return initResult;
    }

    /**
     * Expects byte[] data, int length and long timestamp.
     */
    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        // One model object is reused for every call and its fields are overwritten each time.
        // LrcCoreManager.detectWithAudio passes (data, dataLen, timeStamp), which fill exactly
        // these three slots.
        mPredictModel.data = (byte[]) objects[0];
        mPredictModel.dataLen = (int) objects[1];
        mPredictModel.timeStamp = (long) objects[2];
        String result = mPluginNative.predict(mPredictModel);
        return TextUtils.isEmpty(result) ? null : ClientAlgoResult.obtain(algoCode(), result);
    }

    @Override
    public void doRelease() {
    }
}
