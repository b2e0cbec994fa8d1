/*
 * Reads video files with MediaMetadataRetriever. retrieveVideoCover grabs a frame and writes it as
 * a PNG, through BitmapUtil.saveBitmapToFile, at a path derived from the video path, then returns
 * that path. retrieveSimpleVideo collects duration, width, height and rotation into an immutable
 * SimpleVideoInfo; private readers each parse one metadata string and fall back to 0. In both
 * methods the retriever is released after use on success, or through releaseQuietly on failure,
 * and any exception makes the method return null.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.TimeUnit;

public class VideoRetrieveUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static String retrieveVideoCover(String videoPath){

        // Declared outside the try so the catch block can release a retriever that was created
        // before the failure.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath);

            //获得封面帧图片
            Bitmap bitmap = retriever.getFrameAtTime();

            // Replaces every "mp4" in the path: "/a/mp4/v.mp4" becomes "/a/png/v.png". A path
            // without "mp4" gets ".png" appended, so the video itself is not overwritten.
            String coverPath = videoPath.replace("mp4","png");
            if (coverPath.equals(videoPath)) {
                coverPath = videoPath + ".png";
            }
            BitmapUtil.saveBitmapToFile(bitmap, coverPath);

            // Released here before returning; when an exception occurs, the catch releases it
            // instead.
            retriever.release();
            return coverPath;
        }catch (Exception e){
            e.printStackTrace();
            releaseQuietly(retriever);
        }

        return null;
    }

    /**
     * Accepts a null retriever, which is what remains when the constructor itself threw, and
     * swallows errors from release so the caller can still return.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever){
        if (retriever == null) {
            return;
        }
        try {
            retriever.release();
        } catch (Exception ignored){
        }
    }

    private static long getVideoDuration(MediaMetadataRetriever retriever){
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long mDuration = 0;
        try {
            // Metadata duration is in milliseconds and is converted to microseconds, so "12345"
            // becomes 12,345,000; a missing key gives null, parseLong throws, and 0 is kept.
            mDuration = TimeUnit.MILLISECONDS.toMicros(Long.parseLong(duration));
        } catch (Exception e){

        }
        return mDuration;
    }

    private static int getVideoWidth(MediaMetadataRetriever retriever){
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int mWidth = 0;
        try {
            // A missing or non-numeric value leaves 0 rather than failing the whole lookup; height
            // and rotation are read the same way.
            mWidth = Integer.parseInt(width);
        } catch (Exception e){

        }
        return mWidth;
    }

    private static int getVideoHeight(MediaMetadataRetriever retriever){
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        int mHeight = 0;
        try {
            mHeight = Integer.parseInt(height);
        } catch (Exception e){

        }
        return mHeight;
    }

    private static int getVideoRotation(MediaMetadataRetriever retriever){
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int mRotation = 0;
        try {
            mRotation = Integer.parseInt(rotation);
        } catch (Exception e){

        }
        return mRotation;
    }


    /**
     * All four fields are final and set only in the constructor. durationUs is in microseconds,
     * and 0 in any field means that value could not be read.
     */
    public static class SimpleVideoInfo {
        /**
         * 时长
         */
        public final long durationUs;
        /**
         * 宽
         */
        public final int width;
        /**
         * 高度
         */
        public final int height;
        /**
         * 旋转角度
         */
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

    /**
     * Returns null when opening the source or any later step throws. Missing metadata alone never
     * causes null, because each reader falls back to 0.
     */
    public static SimpleVideoInfo retrieveSimpleVideo(String videoPath){
        SimpleVideoInfo simpleVideoInfo = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);

            // 获取时长
            long duration = getVideoDuration(retriever);
            // 获取宽
            int width = getVideoWidth(retriever);
            // 获取高度
            int height = getVideoHeight(retriever);
            // 获取旋转角度
            int rotation = getVideoRotation(retriever);

            simpleVideoInfo = new SimpleVideoInfo(duration, width, height, rotation);
            retriever.release();
        }catch (Exception e){
            e.printStackTrace();
            releaseQuietly(retriever);
        }

        return simpleVideoInfo;
    }
}
