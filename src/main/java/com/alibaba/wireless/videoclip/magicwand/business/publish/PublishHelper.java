/*
 * Makes a full-frame cover and a centered square cover for a local video file. Both are cached as
 * JPEG files in the cover directory, named from the path's hash code, so later calls for the same
 * path reuse them. On a cache miss it decodes the frame nearest the start, crops a square whose
 * side is the frame's shorter edge, writes both images, and records their paths and the frame size
 * in a PublishCoverInfo. Failures are only logged, and the info keeps null paths and the default
 * size.
 */
package com.alibaba.wireless.videoclip.magicwand.business.publish;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.config.PathConfig;
import com.alibaba.wireless.videoclip.magicwand.common.utils.BitmapUtil;

import java.io.File;

public class PublishHelper {
    private static final String SUFFIX = "-cover.jpg";
    private static final String SMALL_SUFFIX = "-small-cover.jpg";

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static PublishCoverInfo getVideoCover(String videoPath) {
        PublishCoverInfo publishCoverInfo = new PublishCoverInfo();
        // The cache key is only the path string's hash code, so a video rewritten at the same path
        // reuses the covers already on disk.
        File coverFile = new File(PathConfig.getVideoCoverDir(), videoPath.hashCode() + SUFFIX);
        File squareFile = new File(PathConfig.getVideoCoverDir(), videoPath.hashCode() + SMALL_SUFFIX);
        // Both files must exist to be reused, and if only one exists both are regenerated; on this
        // branch the width and height keep their 540 and 960 defaults rather than the real frame
        // size.
        if (coverFile.exists() && squareFile.exists()) {
            // 已存在封面和方形封面
            publishCoverInfo.mCoverPath = coverFile.getAbsolutePath();
            publishCoverInfo.mSquarePath = squareFile.getAbsolutePath();
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                // Time 0 with OPTION_CLOSEST_SYNC returns the sync frame nearest the start; if no
                // frame comes back, the next line throws and the catch logs it.
                Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // For a 720x1280 frame the side is 720, so a 720x720 square is cut from the
                // center.
                Bitmap squareBitmap = BitmapUtil.getCenterSquareScaleBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()));
                boolean coverResult = BitmapUtil.saveBitmapToFile(bitmap, coverFile.getAbsolutePath());
                boolean squareResult = BitmapUtil.saveBitmapToFile(squareBitmap, squareFile.getAbsolutePath());
                // Paths and size are filled in only when both writes succeed, so a caller can
                // treat a null mCoverPath as failure.
                if (coverResult && squareResult) {
                    publishCoverInfo.mCoverPath = coverFile.getAbsolutePath();
                    publishCoverInfo.mSquarePath = squareFile.getAbsolutePath();
                    publishCoverInfo.mWidth = bitmap.getWidth();
                    publishCoverInfo.mHeight = bitmap.getHeight();
                }
            } catch (Throwable throwable) {
                Log.e("publish", "failed to generate thumbnail", throwable);
            } finally {
                // Release sits in its own try so that an error while releasing neither escapes nor
                // hides the result; it runs on both success and failure.
                try {
                    retriever.release();
                } catch (Throwable throwable) {
                    // ignore
                }
            }
        }
        return publishCoverInfo;
    }

    /**
     * Mutable result holder whose size fields stay at 540x960 unless a fresh generation succeeds.
     */
    public static class PublishCoverInfo {
        public String mCoverPath;   // 全屏封面
        public String mSquarePath;  // 小方形封面
        public int mWidth = 540;
        public int mHeight = 960;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
