package com.taobao.living.api;

/**
 * One block of PCM audio the engine hands to plugins.
 */
public class AudioFrame {
    public byte[] audio_data;
    public int audio_data_len;
    public int audio_level;
    public int sample_rate;
    public int channels;
    public boolean is_speech;
    public int sample_per_channel;
}
