package com.taobao.taopai.business.degrade.camera;

public interface CameraViewImpl {
    public interface FocusCallback {
        /** The focus request asked for at a point has ended. */
        void onAutoFocus(boolean success);
    }
}
