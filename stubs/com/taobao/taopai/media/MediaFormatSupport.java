/* Stand-in for the recording/editing engine (tixel): reads and writes the fields of a platform MediaFormat, with a default where a field is missing. */
package com.taobao.taopai.media;

import android.media.MediaFormat;

public class MediaFormatSupport {

    private static final String KEY_FRAME_COUNT = "tp-frame-count";

    public static int getInteger(MediaFormat format, String key, int defaultValue) {
        return format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }

    public static long getLong(MediaFormat format, String key, long defaultValue) {
        return format.containsKey(key) ? format.getLong(key) : defaultValue;
    }

    public static int getAudioSampleRate(MediaFormat format) {
        return getInteger(format, MediaFormat.KEY_SAMPLE_RATE, 0);
    }

    public static int getAudioChannelCount(MediaFormat format) {
        return getInteger(format, MediaFormat.KEY_CHANNEL_COUNT, 0);
    }


    public static int getWidth(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_WIDTH, defaultValue);
    }

    public static int getHeight(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_HEIGHT, defaultValue);
    }








    public static int getBitrate(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_BIT_RATE, defaultValue);
    }

    /** Microseconds. */
    public static long getDuration(MediaFormat format, long defaultValue) {
        return getLong(format, MediaFormat.KEY_DURATION, defaultValue);
    }

    /** The frame rate, stored as an integer or a float. */
    public static float getFrameRateF(MediaFormat format, float defaultValue) {
        if (!format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            return defaultValue;
        }
        try {
            return format.getFloat(MediaFormat.KEY_FRAME_RATE);
        } catch (ClassCastException e) {
            return format.getInteger(MediaFormat.KEY_FRAME_RATE);
        }
    }

    public static void setFrameCount(MediaFormat format, long frameCount) {
        format.setLong(KEY_FRAME_COUNT, frameCount);
    }
}
