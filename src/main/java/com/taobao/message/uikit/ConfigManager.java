/*
 * Holds the audio media provider in one shared instance. The field is volatile, so a provider set
 * on one thread is seen by getters on others.
 */
package com.taobao.message.uikit;

import com.taobao.message.uikit.provider.AudioMediaProvider;

/**
 * The providers the message UI kit is set up with.
 */
public class ConfigManager {

    private static final ConfigManager sInstance = new ConfigManager();

    private volatile AudioMediaProvider audioMediaProvider;

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public AudioMediaProvider getAudioMediaProvider() {
        return audioMediaProvider;
    }

    public void setAudioMediaProvider(AudioMediaProvider audioMediaProvider) {
        this.audioMediaProvider = audioMediaProvider;
    }
}
