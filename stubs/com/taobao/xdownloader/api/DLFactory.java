/* Replacement for the file-download SDK (xdownloader): downloads with HttpURLConnection on a background thread. */
package com.taobao.xdownloader.api;

import android.content.Context;

/**
 * Holds the download queue, made by init.
 */
public class DLFactory {
    private static final DLFactory sInstance = new DLFactory();

    private RequestQueue requestQueue;

    public static DLFactory getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context, Object config) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue();
        }
    }

    public synchronized RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
