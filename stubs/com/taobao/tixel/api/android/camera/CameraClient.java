/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.android.camera;

import com.taobao.tixel.android.camera.StreamConfiguration;

public class CameraClient {
    private Object facing;

    private boolean recordingHint;

    private Boolean flashlight;

    private Object activeCameraCharacteristicSet;

    private StreamConfiguration activeStreamConfiguration;

    public StreamConfiguration getActiveStreamConfiguration() {
        return activeStreamConfiguration;
    }

    /** Width of the preview the camera delivers (0 until a preview size is configured). */
    public int getPreviewDisplayWidth() {
        int[] size = activeStreamConfiguration == null ? null : activeStreamConfiguration.getPreviewSize();
        return size == null || size.length < 2 ? 0 : size[0];
    }

    /** Height of the preview the camera delivers (0 until a preview size is configured). */
    public int getPreviewDisplayHeight() {
        int[] size = activeStreamConfiguration == null ? null : activeStreamConfiguration.getPreviewSize();
        return size == null || size.length < 2 ? 0 : size[1];
    }

    public Object getActiveCameraCharacteristicSet() {
        return activeCameraCharacteristicSet;
    }

    public void setFlashlight(Boolean arg0) {
        this.flashlight = arg0;
    }

    public boolean hasFrontFacingCamera() {
        return false;
    }

    public void setRecordingHint(boolean arg0) {
        this.recordingHint = arg0;
    }

    public void setFacing(Object arg0) {
        this.facing = arg0;
    }
}
