/*
 * Checks file names for common video extensions and registers a finished video file with the
 * system media library. Registration first does a direct MediaStore insert, then sends a
 * media-scanner broadcast.
 */
package com.alibaba.wireless.videoclip.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;
import java.util.Arrays;

public class VideoUtils {


    public static final String VIDEO_PROVIDER_URI = "content://media/external/video/media";

    /**
     * 视频扩展名
     */
    public static final String[] VIDEO_EXT;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        VIDEO_EXT = new String[]{"mp4", "mov", "avi", "wmv", "3gp"};
    }

    /**
     * 判断是否为视频文件
     */
    public static boolean isVideo(String url) {
        if(TextUtils.isEmpty(url)) return false;

        // Only the text after the last period counts, and case is ignored: "clip.MOV" gives "mov"
        // and matches, "a.mp4.txt" gives "txt" and fails, and "clip." leaves an empty extension
        // and returns false.
        int periodIndex = url.lastIndexOf(".");
        if (periodIndex >= 0) {
            String extension = url.substring(periodIndex + 1);
            if (!TextUtils.isEmpty(extension))
                return (Arrays.asList(VIDEO_EXT)).contains(extension.toLowerCase());
        }

        return false;
    }

    /**
     * 将视频插入系统多媒体库
     */
    public static void insertVideoToSystem(Context context, File videoFile, int duration) {

        // videoFile must be non-null; duration is stored as given, with no unit conversion.
        String mimeType = "video/*";
        String path = videoFile.getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Video.Media.DATA, path);
        // MediaStore date columns hold seconds, hence the millisecond clock divided by 1000.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis()/1000);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis()/1000);
        values.put(MediaStore.Video.Media.DURATION, duration);

        Uri videoUri = Uri.parse(VIDEO_PROVIDER_URI);
        if(videoUri == null){
            videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        
        // An IllegalArgumentException from the insert is logged, and the scan broadcast below
        // still runs.
        try{
            context.getContentResolver().insert(videoUri, values);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
