/* Stand-in for the recording/editing engine (tixel): reads and writes the fields of a platform MediaFormat, with a default where a field is missing. */
package com.taobao.tixel.android.media;

import android.media.MediaFormat;

public class MediaFormatSupport {

    private static final String KEY_CROP_LEFT = "crop-left";

    private static final String KEY_CROP_TOP = "crop-top";

    private static final String KEY_CROP_RIGHT = "crop-right";

    private static final String KEY_CROP_BOTTOM = "crop-bottom";

    private static final String KEY_DISPLAY_WIDTH = "display-width";

    private static final String KEY_DISPLAY_HEIGHT = "display-height";

    public static int getInteger(MediaFormat format, String key, int defaultValue) {
        return format.containsKey(key) ? format.getInteger(key) : defaultValue;
    }


    public static int getAudioSampleRate(MediaFormat format) {
        return getInteger(format, MediaFormat.KEY_SAMPLE_RATE, 0);
    }

    public static int getAudioChannelCount(MediaFormat format) {
        return getInteger(format, MediaFormat.KEY_CHANNEL_COUNT, 0);
    }

    /** PCM encoding; 16-bit PCM when the format does not say. */
    public static int getAudioSampleEncoding(MediaFormat format) {
        return getInteger(format, MediaFormat.KEY_PCM_ENCODING, 2);
    }

    public static int getWidth(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_WIDTH, defaultValue);
    }

    public static int getHeight(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_HEIGHT, defaultValue);
    }

    public static int getDisplayWidth(MediaFormat format) {
        return getInteger(format, KEY_DISPLAY_WIDTH, getWidth(format, 0));
    }

    public static int getDisplayHeight(MediaFormat format) {
        return getInteger(format, KEY_DISPLAY_HEIGHT, getHeight(format, 0));
    }

    public static int getRotation(MediaFormat format, int defaultValue) {
        return getInteger(format, MediaFormat.KEY_ROTATION, defaultValue);
    }

    public static int getCropTop(MediaFormat format, int defaultValue) {
        return getInteger(format, KEY_CROP_TOP, defaultValue);
    }

    public static int getCropLeft(MediaFormat format, int defaultValue) {
        return getInteger(format, KEY_CROP_LEFT, defaultValue);
    }

    public static int getCropRight(MediaFormat format, int defaultValue) {
        return getInteger(format, KEY_CROP_RIGHT, defaultValue);
    }

    public static int getCropBottom(MediaFormat format, int defaultValue) {
        return getInteger(format, KEY_CROP_BOTTOM, defaultValue);
    }




}
