package com.alibaba.wireless.update;

import android.os.AsyncTask;

import com.alibaba.wireless.update.model.UpdateModel;

/**
 * Controls a package download: start it, stop/pause/resume it, and read its state.
 */
public interface ControlDownloadInterface {

    AsyncTask.Status getTaskState();

    UpdateModel getCurrDownloadModel();

    long getCurrSize();

    boolean startDownload(UpdateModel appDownLoadModel);

    boolean stopDownload();

    boolean pauseDownload();

    boolean resumeDownload();
}
