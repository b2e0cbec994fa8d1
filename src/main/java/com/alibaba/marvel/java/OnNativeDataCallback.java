package com.alibaba.marvel.java;

import java.nio.ByteBuffer;

/** Receives data blocks (e.g. separated audio) with their pts and duration; returns false to stop; then the end with its code. */
public interface OnNativeDataCallback {
    boolean onFrame(ByteBuffer buffer, long pts, long duration);

    void onEnd(int code);
}
