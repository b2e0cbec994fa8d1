/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.android.camera;

public class StreamConfiguration {
    private int[] previewSize;

    private boolean recordingHint;

    private int[] pictureSize;

    public void setPictureSize(int[] pictureSize) {
        this.pictureSize = pictureSize;
    }

    public void setRecordingHint(boolean recordingHint) {
        this.recordingHint = recordingHint;
    }

    public int[] getPreviewSize() {
        return previewSize;
    }

    public void setPreviewSize(int[] previewSize) {
        this.previewSize = previewSize;
    }

    public void commit() {
    }
}
