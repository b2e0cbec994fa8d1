package com.alibaba.marvel.java;

/** Follows one export from start to completion, error or cancel. */
public interface ExportMonitor {
    void onStart();

    void onProgress(float progress);

    void onComplete();

    void onError(String codeDomain, String msg, int code, String extraData);

    void onCancel();
}
