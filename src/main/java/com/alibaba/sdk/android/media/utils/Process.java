package com.alibaba.sdk.android.media.utils;

/**
 * One step applied to each item of a walk (the disk cache walks its files with it).
 */
public interface Process<T> {
    void perform(T item);
}
