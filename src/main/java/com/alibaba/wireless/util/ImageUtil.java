package com.alibaba.wireless.util;

import android.graphics.Bitmap;

/**
 * Image helpers of the share channels.
 */
public class ImageUtil {

    /** The bitmap the encoded bytes hold, or null for no bytes or bytes that aren't an image. */
    public static Bitmap convertBytesToBitmap(byte[] bytes) {
        return ImageUtils.Bytes2Bimap(bytes);
    }
}
