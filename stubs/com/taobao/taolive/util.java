// Stand-in for the RTMP push engine's device helpers (TaoLive): camera capabilities from the platform camera API.
package com.taobao.taolive;

import android.hardware.Camera;

public class util {

    /**
     * Whether some camera offers this preview size.
     */
    public static boolean checkIsCameraSupport(int width, int height) {
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera camera = null;
            try {
                camera = Camera.open(i);
                for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
                    if (size.width == width && size.height == height) {
                        return true;
                    }
                }
            } catch (RuntimeException e) {
                // camera in use or not openable: it can't be checked
            } finally {
                if (camera != null) {
                    camera.release();
                }
            }
        }
        return false;
    }
}
