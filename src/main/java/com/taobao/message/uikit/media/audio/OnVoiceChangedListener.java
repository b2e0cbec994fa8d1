package com.taobao.message.uikit.media.audio;

/**
 * What an IAudioRecorder tells while it records.
 */
public interface OnVoiceChangedListener {

    void onRecordStartReady();

    /**
     * The loudness (0 to 100) and the time recorded so far in milliseconds.
     */
    void onVoiceChanged(int level, long time);

    void onRecordFinish(AudioInfo audioFile);

    void onRecordTimeOut();

    void onRecordStartError();

    void onRecordTimeShort();

    void onRecognizingResult(String result);
}
