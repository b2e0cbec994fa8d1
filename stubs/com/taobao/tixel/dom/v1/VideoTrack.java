/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

public class VideoTrack {
    private String originalPath;

    private String path;

    private float startTime;

    private float inPoint;

    private float outPoint;

    public float getOutPoint() {
        return outPoint;
    }

    public float getInPoint() {
        return inPoint;
    }

    public float getStartTime() {
        return startTime;
    }

    public String getPath() {
        return path;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
