package com.taobao.taopai.business.module.upload;

import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.logging.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the upload progress of each video being published (0..100, or a negative value once an
 * upload failed), keyed by the video's local path.
 */
public class TaskManager {

    private static final String TAG = "TaskManager";

    private final Map<String, Integer> mProgress = new HashMap<>();

    public synchronized void updateProgress(ShareVideoInfo video, int progress) {
        mProgress.put(video.mLocalVideoPath, progress);
        Log.d(TAG, "upload " + video.mLocalVideoPath + " " + progress);
    }
}
