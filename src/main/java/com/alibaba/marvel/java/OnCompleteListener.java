package com.alibaba.marvel.java;

/** Told when playback or an export reaches its end. */
public interface OnCompleteListener {
    void onComplete();
}
