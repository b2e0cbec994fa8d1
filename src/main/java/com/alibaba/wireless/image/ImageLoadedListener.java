package com.alibaba.wireless.image;

/**
 * Passed along when an image is bound, for the caller to learn of the load.
 */
public interface ImageLoadedListener {
}
