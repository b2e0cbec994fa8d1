/*
 * Sends export analytics: a success flag when an export completes, and the rendered file's width,
 * height, bitrate and duration read with MediaMetadataRetriever. createVideoInfoParam returns an
 * empty map if any step throws, and statVideoInfo reports nothing in that case.
 */
package com.alibaba.wireless.videoclip.magicwand.business.export.progress;

import android.media.MediaMetadataRetriever;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.media.android.MediaMetadataSupport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VideoExportStatHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static void statExportComplete(boolean result){
        Map<String, String> param = new HashMap<>();
        // The flag is "1" on success and "0" otherwise, sent through the same control-click event
        // as the publish result.
        param.put("is_success", result ? "1" : "0");
        UTHelper.statControlClick("", param);
    }

    public static void statVideoInfo(String path){

        // The metadata read and the report run inside a Task started here, not in the caller's
        // code.
        Task.build(() -> {
            // 视频信息
            Map<String, String> param = createVideoInfoParam(path, "export");

            if (!param.isEmpty()) {
                UTHelper.statTechEvent("speakingtech", "videoinfo", param);
            }
        }).start();
    }

    /**
     * stage is stored as video_stage. Any exception from opening or reading the file produces an
     * empty map. The finally block releases the retriever on both paths and swallows any error
     * from release.
     */
    public static Map<String, String> createVideoInfoParam(String path, String stage) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);

            long duration = MediaMetadataSupport.getLong(retriever, 9);
            int width = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            int height = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            int bitrate = MediaMetadataSupport.getInteger(retriever, MediaMetadataRetriever.METADATA_KEY_BITRATE);
            Map<String, String> param = new HashMap<>();
            param.put("video_width", String.valueOf(width));
            param.put("video_height", String.valueOf(height));
            param.put("video_bitrate", String.valueOf(bitrate));
            param.put("video_duration", String.valueOf(duration));
            param.put("video_stage", stage);

            return param;
        } catch (Exception e) {
            return Collections.emptyMap();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
