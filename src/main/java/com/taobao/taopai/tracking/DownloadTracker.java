/*
 * Callbacks for a download's start, its success, or a failure with a string.
 */
package com.taobao.taopai.tracking;

public interface DownloadTracker {
    void onStart();

    void onSuccess();

    void onFailure(String arg0);
}
