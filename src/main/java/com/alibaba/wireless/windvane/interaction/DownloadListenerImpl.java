/*
 * Hands each download a web page starts to whichever app views its url, as an ACTION_VIEW intent,
 * instead of fetching the file itself. A missing context or url does nothing.
 */
package com.alibaba.wireless.windvane.interaction;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.wireless.core.util.Log;
import com.uc.webview.export.DownloadListener;

/**
 * Default download handling: the file's url is handed to the app that views it (the browser).
 */
public class DownloadListenerImpl implements DownloadListener {
    private final Context mContext;

    public DownloadListenerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (mContext == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity, such as the application,
        // needs the new-task flag.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("WebDownload", "no app for " + url);
        }
    }
}
