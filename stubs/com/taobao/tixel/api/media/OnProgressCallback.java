/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media;

public interface OnProgressCallback<T> {
    void onProgress(Object arg0, int arg1, float arg2);
}
