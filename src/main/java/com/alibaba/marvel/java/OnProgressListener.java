package com.alibaba.marvel.java;

/** Told of playback or export progress, a fraction from 0 to 1. */
public interface OnProgressListener {
    void onProgress(float progress);
}
