/*
 * Registered as the uploader's listener for a single task, it forwards only cancel, failure,
 * success and progress; the start, pause, wait and resume callbacks do nothing.
 */
package com.taobao.taopai.business.module.upload;

import com.uploader.export.ITaskListener;
import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderManager;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

import io.reactivex.Observer;
import io.reactivex.SingleEmitter;

/**
 * Turns the uploader's callbacks for one task into the Single the caller waits on: the result on
 * success, an UploaderTaskException on failure or cancel, and progress (0..100) to the observer.
 * Disposing the Single cancels the upload.
 */
public class UploaderTaskAdapter implements ITaskListener {

    private final SingleEmitter<ITaskResult> emitter;
    private final Observer<Integer> progressObserver;

    public UploaderTaskAdapter(IUploaderManager manager, UploaderTask task, SingleEmitter<ITaskResult> emitter,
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
        // tryOnError drops the error when the Single has already ended or been disposed, instead
        // of passing it to RxJava's global error handler.
        emitter.tryOnError(new UploaderTaskException("upload cancelled: " + task.getFilePath()));
    }

    @Override
    public void onFailure(IUploaderTask task, TaskError error) {
        // The message is the error's code and info, or a fixed text when no TaskError came; the
        // TaskError itself is kept on the exception for callers.
        UploaderTaskException exception = new UploaderTaskException(error == null ? "upload failed" : error.code + ": " + error.info);
        exception.error = error;
        emitter.tryOnError(exception);
    }

    @Override
    public void onSuccess(IUploaderTask task, ITaskResult result) {
        emitter.onSuccess(result);
    }

    @Override
    public void onProgress(IUploaderTask task, int progress) {
        // The progress observer may be null; this adapter only sends it onNext, never a completion
        // or an error.
        if (progressObserver != null) {
            progressObserver.onNext(progress);
        }
    }
}
