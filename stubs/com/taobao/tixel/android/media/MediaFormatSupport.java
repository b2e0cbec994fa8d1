/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.media;

import android.media.MediaFormat;

public class MediaFormatSupport {
    public static int getAudioSampleRate(MediaFormat arg0) {
        return 0;
    }

    public static int getAudioChannelCount(MediaFormat arg0) {
        return 0;
    }

    public static int getAudioSampleEncoding(MediaFormat arg0) {
        return 0;
    }

    public static int getDisplayWidth(MediaFormat arg0) {
        return 0;
    }

    public static int getDisplayHeight(MediaFormat arg0) {
        return 0;
    }

    public static int getRotation(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static int getCropTop(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static int getCropLeft(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static int getCropRight(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static int getCropBottom(MediaFormat arg0, int arg1) {
        return 0;
    }
}
