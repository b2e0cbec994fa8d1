package com.taobao.taopai.business.degrade.camera;

public interface CameraViewImpl {
    public interface FocusCallback {
    }
}
