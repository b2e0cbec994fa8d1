/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media.task;

public class MediaClipCreateInfo {
    public Object outputPath;

    public int x;

    public int y;

    public Object videoWidth;

    public int destWidth;

    public Object videoHeight;

    public int destHeight;

    public Object startTimeMs;

    public Object endTimeMs;

    public Object rotation;

    public MediaClipCreateInfo() {
    }

    public MediaClipCreateInfo(Object arg0, long arg1, long arg2) {
    }
}
