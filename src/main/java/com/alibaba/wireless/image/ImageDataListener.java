package com.alibaba.wireless.image;

/**
 * Receives the bytes of a downloaded image; success is false (and the bytes empty) when the
 * download failed.
 */
public interface ImageDataListener {

    void onResponse(byte[] data, boolean success);
}
