package com.alibaba.marvel.java;

/** Told each time the viewer shows a new frame. */
public interface OnFrameUpdateListener {
    void onFrameUpdate();
}
