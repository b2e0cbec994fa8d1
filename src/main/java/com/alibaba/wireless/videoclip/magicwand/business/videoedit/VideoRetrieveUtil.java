/*
 * Static helpers around MediaMetadataRetriever. One saves a frame as a PNG cover beside the video;
 * the other packs duration, size and rotation into an immutable SimpleVideoInfo. Each helper
 * creates its own retriever and releases it in finally, whether or not reading failed, and reports
 * failure as null. Metadata fields that are missing or unparsable become 0 rather than failing the
 * whole read.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.utils.BitmapUtil;

import java.util.concurrent.TimeUnit;

public class VideoRetrieveUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Saves the frame the retriever picks as a PNG next to the video. Every "mp4" in the path is
     * replaced, e.g. clip.mp4 becomes clip.png; a path without "mp4" gets ".png" appended.
     * Returns null if any step throws.
     */
    public static String retrieveVideoCover(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);
            Bitmap coverBitmap = mediaMetadataRetriever.getFrameAtTime();

            String coverPath = videoPath.replace("mp4", "png");
            if (coverPath.equals(videoPath)) {
                coverPath = videoPath + ".png";
            }
            BitmapUtil.saveBitmapToFile(coverBitmap, coverPath);
            return coverPath;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(mediaMetadataRetriever);
        }
        return null;
    }

    /**
     * Returns null only when creating or opening the retriever throws; fields that are merely
     * missing come back as 0.
     */
    public static SimpleVideoInfo retrieveSimpleVideo(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath);

            final SimpleVideoInfo simpleVideoInfo = new SimpleVideoInfo(
                    getVideoDuration(mediaMetadataRetriever),
                    getVideoWidth(mediaMetadataRetriever),
                    getVideoHeight(mediaMetadataRetriever),
                    getVideoRotation(mediaMetadataRetriever));

            return simpleVideoInfo;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseRetriever(mediaMetadataRetriever);
        }
        return null;
    }

    /**
     * Accepts null, for when construction threw, and catches release errors so they cannot
     * override the caller's return value from finally.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        if (retriever == null) {
            return;
        }
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long getVideoDuration(MediaMetadataRetriever metadataRetriever) {
        String durationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            // The metadata value is in milliseconds and is converted to µs, e.g. "4500" becomes
            // 4,500,000. Null or non-numeric text lands in the catch and gives 0.
            return TimeUnit.MILLISECONDS.toMicros(Long.parseLong(durationStr));
        } catch (Exception e) {
            return 0;
        }
    }

    private static int getVideoWidth(MediaMetadataRetriever metadataRetriever) {
        String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        try {
            return Integer.parseInt(widthStr);
        } catch (Exception e) {
            return 0;
        }
    }

    private static int getVideoHeight(MediaMetadataRetriever metadataRetriever) {
        String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            return Integer.parseInt(heightStr);
        } catch (Exception e) {
            return 0;
        }
    }

    private static int getVideoRotation(MediaMetadataRetriever metadataRetriever) {
        // The rotation value is returned as the metadata gives it, with no normalising.
        String rotationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        try {
            return Integer.parseInt(rotationStr);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Immutable snapshot. The crop screen multiplies durationUs by scroll progress to get times.
     */
    public static class SimpleVideoInfo {
        public final long durationUs;
        public final int width;
        public final int height;
        public final int rotate;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public SimpleVideoInfo(long durationUs, int width, int height, int rotate) {
            this.durationUs = durationUs;
            this.width = width;
            this.height = height;
            this.rotate = rotate;
        }
    }
}
