package com.taobao.message.kit.util;

/**
 * Sizes of picture thumbnails in the chat.
 */
public class ThumbnailUtils {

    /**
     * Longest side of a thumbnail, in pixels (our choice: no file gives it).
     */
    private static final int MAX_SIDE = 400;

    /**
     * The thumbnail size of a picture of width by height: the same shape, its longer side at most
     * MAX_SIDE; null for a picture without size.
     */
    public static int[] calculateThumailSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        if (width <= MAX_SIDE && height <= MAX_SIDE) {
            return new int[]{width, height};
        }
        if (width >= height) {
            return new int[]{MAX_SIDE, Math.max(1, height * MAX_SIDE / width)};
        }
        return new int[]{Math.max(1, width * MAX_SIDE / height), MAX_SIDE};
    }
}
