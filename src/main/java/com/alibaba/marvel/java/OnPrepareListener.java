package com.alibaba.marvel.java;

/** Told when the viewer has prepared the project. */
public interface OnPrepareListener {
    void onPrepared();
}
