package com.alibaba.wireless.windvane.interaction;

import android.content.Context;

import com.uc.webview.export.DownloadListener;

/**
 * Makes the download handling of a web view.
 */
public interface DownloadListenerFactory {
    DownloadListener create(Context context);
}
