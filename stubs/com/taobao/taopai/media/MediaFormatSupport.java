/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media;

import android.media.MediaFormat;

public class MediaFormatSupport {
    public static int getAudioSampleRate(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    public static int getAudioChannelCount(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    public static Object getLong(MediaFormat arg0, String arg1, long arg2) {
        return null;
    }

    public static void getBitrate(MediaFormat arg0, int arg1) {
    }

    public static void getFrameRateF(MediaFormat arg0, float arg1) {
    }

    public static int getWidth(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static int getHeight(MediaFormat arg0, int arg1) {
        return 0;
    }

    public static long getDuration(MediaFormat arg0, long arg1) {
        return 0L;
    }

    public static float getFrameRateF(MediaFormat arg0, int arg1) {
        return 0f;
    }

    public static long getDuration(MediaFormat arg0, int arg1) {
        return 0L;
    }

    public static void setFrameCount(MediaFormat arg0, long arg1) {
    }
}
