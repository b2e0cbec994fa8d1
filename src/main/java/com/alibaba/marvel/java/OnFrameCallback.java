package com.alibaba.marvel.java;

import java.nio.ByteBuffer;

/** Receives generated frames (return false to stop generating), then the end. */
public interface OnFrameCallback {
    boolean onFrame(ByteBuffer buffer, long timeUs, int index);

    void onEnd();
}
