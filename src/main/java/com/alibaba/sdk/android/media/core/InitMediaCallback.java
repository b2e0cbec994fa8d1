package com.alibaba.sdk.android.media.core;

/**
 * Told on the main thread how the media SDK's start-up ended.
 */
public interface InitMediaCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
