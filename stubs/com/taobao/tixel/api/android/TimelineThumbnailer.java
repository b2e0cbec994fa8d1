/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.android;

public class TimelineThumbnailer {
    private long[] timeList;

    private int imageSize;

    private Object onProgressCallback;

    public Object arg0;

    public void setOnProgressCallback(Object arg0) {
        this.onProgressCallback = arg0;
    }

    public void setTimeRange(int arg0, int arg1, int arg2) {
    }

    public void setImageSize(int arg0) {
        this.imageSize = arg0;
    }

    public void start() {
    }

    public void setTimeList(long[] arg0) {
        this.timeList = arg0;
    }

    public static interface OnProgressCallback {
    }

    public static class timelineT {
    }
}
