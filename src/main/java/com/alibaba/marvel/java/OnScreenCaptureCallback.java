package com.alibaba.marvel.java;

import java.nio.ByteBuffer;

/** Receives a captured screen as a pixel buffer of the given size. */
public interface OnScreenCaptureCallback {
    void onCapture(int width, int height, ByteBuffer buffer);
}
