/*
 * Receives blocks of PCM audio as AudioData, one per call.
 */
package com.taobao.opsin.core.callback;

import com.taobao.opsin.core.model.AudioData;

public interface IAudioDataAvailable {

    void onAudioDataAvailable(AudioData audioData);
}
