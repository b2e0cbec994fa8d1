package com.alibaba.wireless.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes images into bitmaps.
 */
public class ImageUtils {

    /**
     * The bitmap the encoded image bytes hold, or null for no bytes or bytes that aren't an image.
     */
    public static Bitmap Bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The bitmap of the image file at the path, or null when it can't be decoded.
     */
    public static Bitmap URI2Bimap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
