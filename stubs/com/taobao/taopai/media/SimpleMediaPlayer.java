/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

import android.media.MediaPlayer;
import android.view.Surface;
import com.taobao.taopai.mediafw.impl.SeekingTimeEditor;

public abstract class SimpleMediaPlayer {
    private Surface surface;

    private String source;

    private boolean videoMode;

    private boolean mute;

    private boolean targetPlaying;

    private boolean targetRealized;

    private boolean loop;

    private float playbackRate;

    private SeekingTimeEditor timeEditor;

    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setTimeEditor(SeekingTimeEditor arg0) {
        this.timeEditor = arg0;
    }

    public void setPlaybackRate(float arg0) {
        this.playbackRate = arg0;
    }

    public void setLoop(boolean arg0) {
        this.loop = arg0;
    }

    public void setTargetRealized(boolean arg0) {
        this.targetRealized = arg0;
    }

    public void setTargetPlaying(boolean arg0) {
        this.targetPlaying = arg0;
    }

    public void seekTo(int arg0) {
    }

    public void close() {
    }

    public void setMute(boolean arg0) {
        this.mute = arg0;
    }

    public void setVideoMode(boolean arg0) {
        this.videoMode = arg0;
    }

    public void setSource(String arg0) {
        this.source = arg0;
    }

    public void setSurface(Surface arg0) {
        this.surface = arg0;
    }

    public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
        return false;
    }
}
