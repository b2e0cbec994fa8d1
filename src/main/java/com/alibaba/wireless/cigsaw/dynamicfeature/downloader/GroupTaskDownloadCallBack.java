/*
 * Group-download callbacks reporting start, progress, completion, error and cancel by int id.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

public interface GroupTaskDownloadCallBack {
    void onStarted(int id);

    void onProgress(int id, long progress);

    void onCompleted(int id);

    void onError(int id, int reasonCode);

    void onCanceled(int id);
}
