/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.impl;

import com.taobao.xdownloader.api.DownloadListener;

/**
 * A listener that ignores every event; subclasses take the ones they need.
 */
public class DefaultEnLoaderListener implements DownloadListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long finished, long total) {
    }

    @Override
    public void onPaused(boolean inLowNetwork) {
    }

    @Override
    public void onCompleted(boolean isFromCache, long elapsedTime, String filePath) {
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onError(int errorCode, String msg) {
    }
}
