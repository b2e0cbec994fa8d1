package com.alibaba.sdk.android.media.utils;

/**
 * Told how many bytes of a request body have been written so far.
 */
public interface ProgressListener {
    void transferred(long bytesSend, long totalBytes);
}
