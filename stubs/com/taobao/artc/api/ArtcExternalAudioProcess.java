// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

import com.taobao.artc.internal.IArtcExternalAudioProcessCallback;

public class ArtcExternalAudioProcess {

    public static class AudioFrame {
        public byte[] audio_data;
        public int audio_data_len;
        public int audio_level;
        public int sample_rate;
        public int channels;
        public boolean is_speech;
        public int sample_per_channel;
    }

    /**
     * The rate and callbacks are only stored, never used: no audio frames arrive here, unlike the
     * RTC engine, which feeds frames to registered callbacks.
     */
    private int targetSampleRate;
    private IArtcExternalAudioProcessCallback observerCallback;
    private IArtcExternalAudioProcessCallback processCallback;
    private IArtcExternalAudioProcessCallback playoutCallback;

    public void setTargetSampleRate(int sampleRate) {
        this.targetSampleRate = sampleRate;
    }

    public void setObserverCallback(IArtcExternalAudioProcessCallback callback) {
        this.observerCallback = callback;
    }

    public void setProcessCallback(IArtcExternalAudioProcessCallback callback) {
        this.processCallback = callback;
    }

    public void setPlayoutCallback(IArtcExternalAudioProcessCallback callback) {
        this.playoutCallback = callback;
    }
}
