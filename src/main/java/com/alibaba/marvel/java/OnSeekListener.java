package com.alibaba.marvel.java;

/** Told when the viewer has sought to a time, in microseconds. */
public interface OnSeekListener {
    void onSeek(long timeUs);
}
