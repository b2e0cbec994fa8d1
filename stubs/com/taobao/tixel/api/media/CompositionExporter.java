/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media;

import java.io.File;

public class CompositionExporter {
    private Object onProgressCallback;

    private Object onErrorCallback;

    private Object onCompletionCallback;

    private long duration;

    private File outputPath;

    private int shardMask;

    public void cancel() {
    }

    public void setShardMask(int arg0) {
        this.shardMask = arg0;
    }

    public Object setOnCompletionCallback(OnEventCallback arg0) {
        return null;
    }

    public Object setOnErrorCallback(OnEventCallback arg0) {
        return null;
    }

    public Object setOnProgressCallback(OnProgressCallback arg0) {
        return null;
    }

    public void setOutputPath(File arg0) {
        this.outputPath = arg0;
    }

    public void start() {
    }

    public long getDuration() {
        return duration;
    }

    public Object setOnErrorCallback(Object arg0, Object arg1) {
        return null;
    }

    public Object setOnCompletionCallback(Object arg0, Object arg1) {
        return null;
    }

    public Object setOnProgressCallback(Object arg0, Object arg1) {
        return null;
    }

    public void setOnCompletionCallback(Object arg0) {
        this.onCompletionCallback = arg0;
    }

    public void setOnErrorCallback(Object arg0) {
        this.onErrorCallback = arg0;
    }

    public void setOnProgressCallback(Object arg0) {
        this.onProgressCallback = arg0;
    }

    public static class onProgress {
    }

    public static class onError {
    }

    public static class complete {
    }
}
