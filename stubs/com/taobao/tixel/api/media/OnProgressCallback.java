/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media;

public interface OnProgressCallback<T> {
    void onProgress(T source, int what, float progress);
}
