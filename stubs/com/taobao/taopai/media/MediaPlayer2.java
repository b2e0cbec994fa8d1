/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

public class MediaPlayer2 {
    private int videoHeight;

    private int videoWidth;

    private boolean playing;

    private int duration;

    public int getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public static interface OnStateChangedCallback {
    }

    public static interface OnCompletionCallback {
    }

    public static interface OnProgressCalback {
    }
}
