package com.alibaba.marvel.java;

/** Told when the viewer or an exporter starts. */
public interface OnStartListener {
    void onStart();
}
