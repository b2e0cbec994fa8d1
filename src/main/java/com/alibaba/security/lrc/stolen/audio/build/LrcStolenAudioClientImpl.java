package com.alibaba.security.lrc.stolen.audio.build;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.client.smart.core.model.AntiPiracyAudioNativeInitModel;
import com.alibaba.security.client.smart.core.model.AudioPredictModel;
import com.alibaba.security.lrc.stolen.audio.LrcStolenAudioClient;
import com.alibaba.security.lrc.stolen.audio.jni.AudioNative;

/**
 * The anti-piracy check on the live room's audio: its result is "true" when the audio is taken
 * from another stream. Its code is its native library's name.
 */
public class LrcStolenAudioClientImpl extends LrcStolenAudioClient {

    private final AudioPredictModel mPredictModel = new AudioPredictModel();

    @Override
    public String pluginName() {
        return "LrcStolenAudioClient";
    }

    @Override
    public String algoCode() {
        return "lrc_anti_piracy_audio";
    }

    @Override
    public void initNativeWrapper() {
        if (mPluginNative == null) {
            mPluginNative = new AudioNative(mContext, mSdkVersion, mCurrentLiveId);
        }
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        AntiPiracyAudioNativeInitModel model = new AntiPiracyAudioNativeInitModel();
        model.liveId = mCurrentLiveId;
        model.appKey = mContext.getPackageName();
        boolean ok = Boolean.TRUE.equals(mPluginNative.init(model));
        initResult.code = ok ? 0 : -2;
        initResult.msg = ok ? "success" : "fail";
        return initResult;
    }

    /**
     * Expects byte[] data, int length, int strength (the sample rate) and long timestamp.
     */
    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        mPredictModel.data = (byte[]) objects[0];
        mPredictModel.dataLen = (int) objects[1];
        mPredictModel.strength = (int) objects[2];
        mPredictModel.timeStamp = (long) objects[3];
        return ClientAlgoResult.obtain(algoCode(), mPluginNative.predict(mPredictModel));
    }

    @Override
    public void doRelease() {
    }
}
