package com.taobao.taopai.api.publish;

import com.uploader.export.ITaskResult;
import com.uploader.export.IUploaderTask;
import com.uploader.export.TaskError;

public interface PublicationArtifactStatus {
    int getIndex();

    String getFileUrl();

    String getFileId();

    int getProgress();

    PublicationException getException();

    void onWait(IUploaderTask arg0);

    void onStart(IUploaderTask arg0);

    void onResume(IUploaderTask arg0);

    void onPause(IUploaderTask arg0);

    void onSuccess(IUploaderTask arg0, ITaskResult arg1);

    void onFailure(IUploaderTask arg0, TaskError arg1);

    void onCancel(IUploaderTask arg0);

    void onProgress(IUploaderTask arg0, int arg1);

    public interface IUploaderTask {
    }

    public interface ITaskResult {
    }

    public class TaskError {
    }
}
