package com.taobao.taopai.business.module.upload;

import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderManager;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

import io.reactivex.Observer;
import io.reactivex.SingleEmitter;

import java.io.IOException;

/**
 * Hands an upload's events to a Single: its result or failure, and its progress (percent) to the
 * observer. Disposing the Single cancels the upload.
 */
public class UploaderTaskAdapter implements ITaskListener {

    private final SingleEmitter<ITaskResult> emitter;

    private final Observer<Integer> progressObserver;

    /** fileType: 1 for an image, 0 for a video. */
    public UploaderTaskAdapter(IUploaderManager manager, IUploaderTask task, SingleEmitter<ITaskResult> emitter,
                               Observer<Integer> progressObserver, int fileType) {
        this.emitter = emitter;
        this.progressObserver = progressObserver;
        emitter.setCancellable(() -> manager.cancelAsync(task));
    }

    @Override
    public void onStart(IUploaderTask task) {
    }

    @Override
    public void onPause(IUploaderTask task) {
    }

    @Override
    public void onWait(IUploaderTask task) {
    }

    @Override
    public void onResume(IUploaderTask task) {
    }

    @Override
    public void onCancel(IUploaderTask task) {
        emitter.tryOnError(new IOException("upload cancelled: " + task.getFilePath()));
    }

    @Override
    public void onFailure(IUploaderTask task, TaskError error) {
        emitter.tryOnError(new IOException("upload failed: " + (error == null ? null
                : error.code + "/" + error.subcode + " " + error.info)));
    }

    @Override
    public void onSuccess(IUploaderTask task, ITaskResult result) {
        if (progressObserver != null) {
            progressObserver.onComplete();
        }
        emitter.onSuccess(result);
    }

    @Override
    public void onProgress(IUploaderTask task, int progress) {
        if (progressObserver != null) {
            progressObserver.onNext(progress);
        }
    }
}
