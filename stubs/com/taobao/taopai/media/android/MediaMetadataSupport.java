/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media.android;

import android.media.MediaMetadataRetriever;

public class MediaMetadataSupport {
    /** The key's value as a number; throws NumberFormatException when the file has none. */
    public static int getInteger(MediaMetadataRetriever retriever, int key) {
        return Integer.parseInt(retriever.extractMetadata(key));
    }

    /** The key's value as a number, or defaultValue when the file has none. */
    public static int getInteger(MediaMetadataRetriever retriever, int key, int defaultValue) {
        return (int) getLong(retriever, key, defaultValue);
    }

    /** The key's value as a number; throws NumberFormatException when the file has none. */
    public static long getLong(MediaMetadataRetriever retriever, int key) {
        return Long.parseLong(retriever.extractMetadata(key));
    }

    /** The key's value as a number, or defaultValue when the file has none. */
    public static long getLong(MediaMetadataRetriever retriever, int key, long defaultValue) {
        String value = retriever.extractMetadata(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The media file's duration in milliseconds, or 0 when it can't be read. */
    public static long getDurationMillis(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return getLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
