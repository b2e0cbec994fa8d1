package com.alibaba.security.lrc.voicekw.build;

import android.content.Context;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.lrc.voicekw.VoiceKwAudioClient;

/**
 * The voice keyword check. No native plugin of it is bundled, so it is never set up and detects
 * nothing.
 */
public class VoiceKwAudioClientImpl extends VoiceKwAudioClient {

    public VoiceKwAudioClientImpl(Context context) {
        mContext = context;
    }

    @Override
    public String pluginName() {
        return "VoiceKwAudioClient";
    }

    @Override
    public String algoCode() {
        return "voiceKw";
    }

    @Override
    public void initNativeWrapper() {
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        initResult.code = -1;
        initResult.msg = "no native plugin";
        return initResult;
    }

    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        return null;
    }

    @Override
    public void doRelease() {
    }
}
