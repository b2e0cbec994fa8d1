/*
 * Each call opens the media file with a fresh retriever or extractor, reads one thing from it and
 * releases the native object in a finally block. Duration and frame lookups use
 * MediaMetadataRetriever, and frame() then shrinks each frame so its longer side fits the limit.
 * The video-track lookup walks the extractor's tracks instead. Failures that surface as exceptions
 * become 0 or null, so callers check the return value instead of catching.
 */
package com.taobao.taopai.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Media file helpers on the platform's retriever and extractor. Times are milliseconds; a negative
 * time asks for any representative frame, a size of -1 keeps the frame's own size.
 */
public class MediaUtil {

    /** Milliseconds; 0 when unknown. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key gives 0. A non-numeric value throws NumberFormatException,
            // which the catch below also turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getKeyFrame(String path, long timeMs, int maxSize) {
        // OPTION_CLOSEST_SYNC takes the sync frame nearest the time, not the exact frame.
        return getKeyFrame(path, timeMs, maxSize, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    public static Bitmap getKeyFrame(String path, long timeMs, int maxSize, int option) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return frame(retriever, timeMs, maxSize, option);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static Bitmap getKeyFrame(Context context, Uri uri, long timeMs, int maxSize, int option) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return frame(retriever, timeMs, maxSize, option);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** Writes the bitmap as a JPEG; nothing is written for a null bitmap. */
    public static void saveToFile(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 of 100. An IOException from opening or closing the file is
            // logged, not thrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            com.taobao.taopai.logging.Log.e("MediaUtil", "failed to save " + file, e);
        }
    }

    /** The format of the file's video track, or null when it has none or cannot be read. */
    public static MediaFormat getMediaFileInfo(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // The first track whose MIME type starts with video/ wins; audio and other tracks
                // are skipped.
                if (mime != null && mime.startsWith("video/")) {
                    return format;
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            extractor.release();
        }
    }

    private static Bitmap frame(MediaMetadataRetriever retriever, long timeMs, int maxSize, int option) {
        // Converts milliseconds to the microseconds the retriever expects, e.g. 1500 ms becomes
        // 1500000. Any negative time becomes -1.
        Bitmap bitmap = retriever.getFrameAtTime(timeMs < 0 ? -1 : timeMs * 1000, option);
        if (bitmap == null || maxSize <= 0 || Math.max(bitmap.getWidth(), bitmap.getHeight()) <= maxSize) {
            return bitmap;
        }
        // Scales the longer side down to maxSize, e.g. 1920x1080 with maxSize 480 gives scale 0.25
        // and 480x270. Math.max keeps a very thin side at least 1 pixel.
        float scale = maxSize / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Swallows any exception from release so it cannot replace the value that the caller's try
     * block returns.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignore) {
        }
    }
}
