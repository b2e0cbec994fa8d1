package com.taobao.message.uikit.media.audio;

import java.util.List;

/**
 * A recorder of voice messages: records into the AudioInfo's file until stop, then hands the
 * AudioInfo to the callback.
 */
public interface ChattingRecorder {

    void startRecord(AudioInfo audioInfo, AudioRecordCallback callback);

    void stop();

    /**
     * The current loudness, 0 to 100.
     */
    int getAmpRate();

    /**
     * The wave of the recording, or null when the recorder keeps none.
     */
    List<Integer> getSoundWave();

    AudioEncodeType getAudioEncodeType();
}
