package com.alibaba.wireless.privatedomain.publish.utils;

/**
 * Limits of a moment: at most this many pictures, and this many videos among them.
 */
public class Config {
    public static final int MAX_PIC_COUNT = 9;
    public static final int MAX_VIDEO_COUNT = 1;
}
