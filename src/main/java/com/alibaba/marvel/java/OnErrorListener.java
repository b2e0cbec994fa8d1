package com.alibaba.marvel.java;

/** Told of an engine error: where it arose, its message, its code and extra data. */
public interface OnErrorListener {
    void onError(String codeDomain, String msg, int code, String extraData);
}
