/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media;

public interface OnEventCallback {
    void onEvent(Object arg0, Object arg1);
}
