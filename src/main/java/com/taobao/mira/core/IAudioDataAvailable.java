package com.taobao.mira.core;

import com.taobao.mira.core.model.AudioData;

/**
 * Takes the pushed stream's audio samples.
 */
public interface IAudioDataAvailable {

    void onAudioDataAvailable(AudioData data);
}
