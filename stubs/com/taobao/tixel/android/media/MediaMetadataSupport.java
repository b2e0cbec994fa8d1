/* Replacement for the editing engine's (tixel) media metadata helpers: reads through Android's MediaMetadataRetriever. */
package com.taobao.tixel.android.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class MediaMetadataSupport {

    /** The key's value as a number; throws NumberFormatException when the file has none. */
    public static int getInteger(MediaMetadataRetriever retriever, int key) {
        return Integer.parseInt(retriever.extractMetadata(key));
    }

    /** The key's value as a number, or defaultValue when the file has none. */
    public static int getInteger(MediaMetadataRetriever retriever, int key, int defaultValue) {
        String value = retriever.extractMetadata(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Duration in milliseconds of the source the retriever is set to (path names it in messages only). */
    public static long getDurationMillis(MediaMetadataRetriever retriever, String path) {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (value == null) {
            throw new IllegalArgumentException("no duration in " + path);
        }
        return Long.parseLong(value);
    }

    public static int getWidth(String path) {
        return readInteger(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public static int getHeight(String path) {
        return readInteger(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    private static int readInteger(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return getInteger(retriever, key);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The frame at timeUs, scaled down so that its longer side is at most maxSize (when maxSize > 0). */
    public static Bitmap getKeyFrame(String path, long timeUs, int maxSize) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null || maxSize <= 0) {
                return frame;
            }
            int longer = Math.max(frame.getWidth(), frame.getHeight());
            if (longer <= maxSize) {
                return frame;
            }
            float scale = maxSize / (float) longer;
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale),
                    Math.round(frame.getHeight() * scale), true);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
