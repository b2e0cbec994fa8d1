package com.alibaba.marvel.java;

import java.nio.ByteBuffer;

/** Receives generated frames; returns false to stop generating. */
public interface OnFrameCallback {
    boolean onFrame(ByteBuffer buffer, long timeUs, int index);
}
