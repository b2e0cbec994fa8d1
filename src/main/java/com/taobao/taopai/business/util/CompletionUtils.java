/*
 * Probes a local video file with MediaMetadataRetriever and builds a VideoInfo holding its
 * duration, size, rotation and an aspect-ratio code. It returns null when the file fails the
 * readability check, has a negative duration, or lacks a positive width and height. The retriever
 * is released before any of the parsed values are checked.
 */
package com.taobao.taopai.business.util;

import android.media.MediaMetadataRetriever;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.record.model.VideoInfo;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.utils.TPVideoUtil;

public class CompletionUtils {
    private final static String TAG = "CompletionUtils";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static VideoInfo CompletionVideoInfo(String path) {
        if (!TPVideoUtil.videoIsReadable(path)) {
            return null;
        }


        long duration = -1;
        int w = 0;
        int h = 0;
        int degrees = 0;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // A missing field makes extractMetadata return null and the parse throw. The catch keeps
        // whatever was parsed before that point, so a failed rotation still leaves width, height
        // and duration set, with degrees at 0.
        try {
            try {
                mediaMetadataRetriever.setDataSource(path);
                w = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                h = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                Log.e(TAG, "doInBackground: local=" + mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                degrees = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
        } finally {
            try {
                // Release errors are swallowed so they cannot replace the result or the exception
                // from the block above.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
        // //////////////////////// duration ////////////////////////
        int durationLower = 0;
        // With durationLower at 0, this rejects only negative values, including the -1 left when
        // parsing failed. A duration of 0 passes.
        boolean durationVirify = (duration < 0 || duration < durationLower) ? false : true;
        if (!durationVirify) {
            Log.fw(TAG, "Local video %s with duration=%d not in [%d, inf]", path, duration, durationLower);
            return null;
        }

        // //////////////////////// size ////////////////////////
        int ratioType = -1;
        {
            boolean widthHeightVirify = (w > 0 && h > 0);
            if (!widthHeightVirify) {
                Log.fw(TAG, "Local video with size=%dx%d not support", w, h);
                return null;
            }
            // Each ratio matches within 0.023 of w/h. For example, 1080x1920 gives 0.5625, which
            // is 9:16, so ratioType is 1, or 4 when the rotation is 90 or 270 and the displayed
            // sides swap. A 720x720 video gives 2.
            double factor = (1.0 * w) / (1.0 * h);

            // 1:1
            if (Math.abs(factor - (1.0)) < 0.023) {
                ratioType = 2;
            }
            // 9:16
            else if (Math.abs(factor - (9.0 / 16)) < 0.023) {
                if (degrees == 90 || degrees == 270) {
                    ratioType = 4;
                } else {
                    ratioType = 1;
                }
            }
            // 16:9
            else if (Math.abs(factor - (16.0 / 9)) < 0.023) {
                if (degrees == 90 || degrees == 270) {
                    ratioType = 1;
                } else {
                    ratioType = 4;
                }
            }
            // Other
            else {
                // Ratios outside all three bands, such as 4:3 at 1.333, keep -1.
                ratioType = -1;
            }
        }

        VideoInfo info = new VideoInfo(path);
        info.setDuration(duration);
        info.setWidth(w);
        info.setHeight(h);
        info.setRatioType(ratioType);
        info.setRotation(degrees);
        return info;
    }
}
