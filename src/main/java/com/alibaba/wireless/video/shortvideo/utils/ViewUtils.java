package com.alibaba.wireless.video.shortvideo.utils;

/**
 * The feed's visible window size, measured once the window has its frame; 0 until then.
 */
public class ViewUtils {

    private static int screenWidth;
    private static int screenHeight;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }
}
