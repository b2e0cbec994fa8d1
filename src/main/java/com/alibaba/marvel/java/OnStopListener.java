package com.alibaba.marvel.java;

/** Told when the viewer stops. */
public interface OnStopListener {
    void onStop();
}
