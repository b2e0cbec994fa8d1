/*
 * Callbacks a download task reports through: start, progress as bytes done out of total,
 * completion with a cache flag, error, pause and cancel.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

/**
 * 下载进度回调接口
 *
 */

public interface BaseDownloadListener {

    void onStart(BaseDownloadItemTask task);

    void onProgress(BaseDownloadItemTask task, long progress, long total);

    void onCompleted(BaseDownloadItemTask task,boolean fromZeroCopy,long copyTime, String cachePath);

    void onError(BaseDownloadItemTask task, int errCode, String errMsg);

    void onPaused(BaseDownloadItemTask task, boolean userPause);

    void onCanceled(BaseDownloadItemTask task);

}
