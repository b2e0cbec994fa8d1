package com.taobao.taopai.business.module.upload;

import android.content.Context;

import com.taobao.taopai.business.share.model.ShareVideoInfo;
import com.taobao.taopai.logging.Log;
import com.taobao.taopai.tracking.PublishTracker;

import io.reactivex.functions.Consumer;

/**
 * Queues videos for publishing in the background: each task uploads the video and its cover and
 * then saves the video, keeping its progress in the task manager.
 */
public class UploadManagerClient {

    private static final String TAG = "UploadManagerClient";

    private final TaskManager mTaskManager = new TaskManager();

    public UploadManagerClient(Context context) {
    }

    /** Publishes the video as a normal video; onPublished (may be null) gets the published video. */
    public void addLocalTask(ShareVideoInfo video, Consumer<ShareVideoInfo> onPublished, PublishTracker tracker) {
        UploadObservables.forWeitao(mTaskManager, video, tracker)
                .subscribe(published -> {
                    if (onPublished != null) {
                        onPublished.accept(published);
                    }
                }, error -> onTaskError(video, error));
    }

    /** Saves the video to the material library. */
    public void addLocalTaskForMaterial(ShareVideoInfo video, PublishTracker tracker) {
        UploadObservables.forMaterialSave(mTaskManager, video, tracker)
                .subscribe(published -> Log.d(TAG, "material saved: " + published.videoId),
                        error -> onTaskError(video, error));
    }

    private void onTaskError(ShareVideoInfo video, Throwable error) {
        mTaskManager.updateProgress(video, -1);
        Log.e(TAG, "publish failed: " + video.mLocalVideoPath, error);
    }
}
