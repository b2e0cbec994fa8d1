package com.taobao.message.datasdk.facade.message.param;

import java.util.List;

/**
 * What a voice message is sent from: the recording's file, its length in seconds, its mime type,
 * the recognised text, whether that text is shown, and the wave.
 */
public class AudioParam {

    private final String path;
    private final int duration;
    private final String mimeType;
    private final String audioText;
    private final boolean showAudioText;
    private final List<Integer> soundWave;

    public AudioParam(String path, int duration, String mimeType, String audioText, boolean showAudioText,
                      List<Integer> soundWave) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.audioText = audioText;
        this.showAudioText = showAudioText;
        this.soundWave = soundWave;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getAudioText() {
        return audioText;
    }

    public boolean isShowAudioText() {
        return showAudioText;
    }

    public List<Integer> getSoundWave() {
        return soundWave;
    }
}
