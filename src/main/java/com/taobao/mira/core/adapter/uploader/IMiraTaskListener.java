/*
 * Callbacks for one IMiraUploaderTask passed to IMiraUploaderManager.uploadAsync; each names its
 * task, onSuccess adds the IMiraTaskResult with the file URL, onFailure a MiraTaskError.
 */
package com.taobao.mira.core.adapter.uploader;

/**
 * Hears the states of one upload.
 */
public interface IMiraTaskListener {
    void onStart(IMiraUploaderTask task);

    void onWait(IMiraUploaderTask task);

    void onCancel(IMiraUploaderTask task);

    void onPause(IMiraUploaderTask task);

    void onProgress(IMiraUploaderTask task, int progress);

    void onResume(IMiraUploaderTask task);

    void onSuccess(IMiraUploaderTask task, IMiraTaskResult result);

    void onFailure(IMiraUploaderTask task, MiraTaskError error);
}
