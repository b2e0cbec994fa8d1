/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.media;

import android.content.Context;
import android.hardware.biometrics.face.Error;
import android.view.Surface;

public class SimpleMediaPlayer {
    private int priority;

    private Object onErrorCallback;

    private boolean targetRealized;

    private Object onStateChangedCallback;

    private Object onProgressCallback;

    private Object onCompletionCallback;

    private Surface surface;

    private boolean targetPlaying;

    private boolean playing;

    public Object arg0;

    public boolean isPlaying() {
        return playing;
    }

    public void setTargetPlaying(boolean arg0) {
        this.targetPlaying = arg0;
    }

    public void setSurface(Surface arg0) {
        this.surface = arg0;
    }

    public void setOnCompletionCallback(Object arg0) {
        this.onCompletionCallback = arg0;
    }

    public void setOnProgressCallback(Object arg0) {
        this.onProgressCallback = arg0;
    }

    public void setOnStateChangedCallback(Object arg0) {
        this.onStateChangedCallback = arg0;
    }

    public void setTargetRealized(boolean arg0) {
        this.targetRealized = arg0;
    }

    public void setOnErrorCallback(Object arg0) {
        this.onErrorCallback = arg0;
    }

    public void seekTo(int arg0, int arg1) {
    }

    public void seekTo(int arg0) {
    }

    public void setPriority(int arg0) {
        this.priority = arg0;
    }

    public void close() {
    }

    public void setSource(Object arg0, Context arg1, Object arg2) {
    }

    public static class onPr {
    }

    public static class anged {
    }

    public static class gress {
    }

    public static class etion {
    }
}
