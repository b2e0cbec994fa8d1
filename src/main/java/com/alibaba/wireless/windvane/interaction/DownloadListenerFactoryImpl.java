package com.alibaba.wireless.windvane.interaction;

import android.content.Context;

import com.uc.webview.export.DownloadListener;

/**
 * The app's download handling for web views: a download is handed to the app that views its url.
 */
public class DownloadListenerFactoryImpl implements DownloadListenerFactory {

    @Override
    public DownloadListener create(Context context) {
        return new DownloadListenerImpl(context);
    }
}
