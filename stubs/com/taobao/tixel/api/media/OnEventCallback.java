/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media;

public interface OnEventCallback<T, P> {
    void onEvent(T source, P param);
}
