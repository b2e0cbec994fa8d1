/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.camera;

/**
 * Picks the camera preview size: the target width at 16:9.
 */
public class DefaultVideoStrategy {
    private final int targetWidth;

    public DefaultVideoStrategy(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    public int getPreviewWidth() {
        return targetWidth;
    }

    public int getPreviewHeight() {
        return targetWidth * 9 / 16;
    }
}
