package com.taobao.message.uikit.media.audio;

/**
 * A voice recorder driven by the chat's record button; what happens is told to its listener.
 */
public interface IAudioRecorder {

    /**
     * Whether a recording can start now.
     */
    boolean isReady();

    void start();

    /**
     * Ends the recording; the listener gets the finished recording.
     */
    void stop();

    /**
     * Ends the recording and drops it.
     */
    void cancel();

    void setOnVoiceChangedListener(OnVoiceChangedListener listener);
}
