// Stand-in for the file upload SDK's task listener.
package com.uploader.export;

public interface ITaskListener {

    void onStart(IUploaderTask task);

    void onPause(IUploaderTask task);

    void onWait(IUploaderTask task);

    void onResume(IUploaderTask task);

    void onCancel(IUploaderTask task);

    void onFailure(IUploaderTask task, TaskError error);

    void onSuccess(IUploaderTask task, ITaskResult result);

    void onProgress(IUploaderTask task, int progress);
}
