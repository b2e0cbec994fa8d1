/*
 * Stand-in for the OSS object storage SDK: the progress of an upload, in bytes.
 */
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
