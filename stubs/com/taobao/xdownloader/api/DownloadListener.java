/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.api;

public interface DownloadListener {
    void onStart();

    void onProgress(long finished, long total);

    void onPaused(boolean inLowNetwork);

    void onCompleted(boolean isFromCache, long elapsedTime, String filePath);

    void onCanceled();

    void onError(int errorCode, String msg);
}
