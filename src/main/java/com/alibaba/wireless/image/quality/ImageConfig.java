package com.alibaba.wireless.image.quality;

/**
 * Settings of the image quality strategy; a new one holds the defaults.
 */
public class ImageConfig {
}
