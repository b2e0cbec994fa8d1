/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.camera;

public class StreamConfiguration {
    private int[] previewSize;

    private boolean recordingHint;

    private int[] pictureSize;

    public void setPictureSize(int[] arg0) {
        this.pictureSize = arg0;
    }

    public void setRecordingHint(boolean arg0) {
        this.recordingHint = arg0;
    }

    public int[] getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(int[] arg0) {
        this.previewSize = arg0;
    }

    public void commit() {
    }
}
