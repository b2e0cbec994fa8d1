/*
 * Exposes camera control by forwarding every method except getType and commit to the
 * CompositorContext given at construction. No state is kept here, so each call reflects the
 * compositor's current camera, and commit does nothing. The CAMERA_STATE constants are string
 * labels for camera states.
 */
package com.taobao.taopai.container.edit.mediaeditor;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.tixel.api.android.camera.CameraClient;

public class CameraEditor implements IMediaEditor {

    public static final String CAMERA_STATE_OPEN = "camera_state_open";
    public static final String CAMERA_STATE_CONFIGURE = "camera_state_configure";
    public static final String CAMERA_STATE_PREVIEWSTART = "camera_state_previewStart";
    public static final String CAMERA_STATE_STOP = "camera_state_stop";

    /**
     * Set once in the constructor; every forwarding call goes through it.
     */
    private CompositorContext mCompositor;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public CameraEditor(CompositorContext c) {
        mCompositor = c;
    }

    @Override
    public String getType() {
        // The fully qualified class name serves as the type, so each editor class yields a
        // distinct type string.
        return CameraEditor.class.getName();
    }

    @Override
    public void commit() {

    }

    public void switchCameraFacing() {
        mCompositor.switchCamera();
    }

    public boolean hasFrontFacingCamera() {
        return mCompositor.hasFrontFacingCamera();
    }

    public int getCameraFacing() {
        return mCompositor.getCameraFacing();
    }

    public void setCameraFacing(int cameraFacing) {
        mCompositor.setCameraFacing(cameraFacing);
    }

    public boolean isFlashOn() {
        return mCompositor.isFlashOn();
    }

    public boolean isFlashLightEnable() {
        return mCompositor.isFlashLightEnable();
    }

    public void setFlashOn(boolean isChecked) {
        mCompositor.setFlashOn(isChecked);
    }

    public String getCameraState() {
        // Returns the compositor's state string unchanged.
        return mCompositor.getCameraState();
    }

    public CameraClient getCameraClient() {
        return mCompositor.getCameraClient();
    }
}
