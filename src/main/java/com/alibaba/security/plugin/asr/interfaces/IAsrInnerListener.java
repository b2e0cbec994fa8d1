package com.alibaba.security.plugin.asr.interfaces;

/**
 * Told by the speech-recognition wrapper when its engine is set up, beats, or recognises text.
 */
public interface IAsrInnerListener {

    void onInit(int code);

    void onHeartBeat();

    void onResult(String res);
}
