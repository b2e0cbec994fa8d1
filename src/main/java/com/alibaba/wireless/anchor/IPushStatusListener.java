package com.alibaba.wireless.anchor;

/**
 * Hears the state of the live push: the screens (TBLiveSimpleActivity, AnchorVideoFrame) set one
 * on the push they run.
 */
public interface IPushStatusListener {

    /** Connected. */
    void onSuccess();

    /** The camera delivers frames too slowly. */
    void onPoorPerformanceOfCameraCapture();

    /** The connection is retrying. */
    void onConnectionInterrupted();

    /** The connection failed. */
    void onConnectionLost();

    /** Sending failed. */
    void onError();

    void onBlueToothDeviceConnected();

    void onBlueToothDeviceDisconnected();
}
