package com.alibaba.wireless.cigsaw.core.splitdownload;

/**
 * Progress of one download session of split APKs.
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(long currentDownloadBytes);

    void onCompleted();

    void onError(int errorCode);

    void onCanceled();
}
