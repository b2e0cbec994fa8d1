package com.taobao.taopai.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class TPVideoUtil {

    /** A video file that exists, can be read and is not empty. */
    public static boolean videoIsReadable(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.canRead() && file.length() > 0;
    }

    /** Moves the recorded file to its final name; false when that fails. */
    public static boolean renameVideoFile(String from, String to) {
        return from != null && to != null && new File(from).renameTo(new File(to));
    }

    /** Duration of the video in microseconds; 0 when unknown. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration) * 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }
}
