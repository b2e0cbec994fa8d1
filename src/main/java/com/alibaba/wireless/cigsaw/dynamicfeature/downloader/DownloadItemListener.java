/*
 * Default no-op listener whose completion hook also records the finished file in the zero-copy
 * cache before forwarding to completed.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;

public class DownloadItemListener implements BaseDownloadListener {

    @Override
    public void onStart(BaseDownloadItemTask task) {

    }

    @Override
    public void onProgress(BaseDownloadItemTask task, long progress, long total) {

    }

    @Override
    public final void onCompleted(BaseDownloadItemTask task, boolean fromZeroCopy, long copyTime, String cachePath) {
        //记录一下当前的缓存
        if (null != task) {
            task.recordCache();
        }
        completed(task, fromZeroCopy, copyTime, cachePath);
        DFLog.e("appbundle", String.format("onCompleted %s fromCache %s elapsed %s cachePath %s", task, fromZeroCopy, copyTime, cachePath));
    }

    public void completed(BaseDownloadItemTask task, boolean fromZeroCopy, long copyTime, String cachePath) {
    }

    @Override
    public void onError(BaseDownloadItemTask task, int errCode, String errMsg) {

    }

    @Override
    public void onPaused(BaseDownloadItemTask task, boolean userPause) {

    }

    @Override
    public void onCanceled(BaseDownloadItemTask task) {

    }
}
