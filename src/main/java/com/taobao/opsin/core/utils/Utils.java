package com.taobao.opsin.core.utils;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Pixel helpers of the processors.
 */
public class Utils {

    /**
     * The bitmap's pixels as RGBA bytes (an ARGB_8888 bitmap stores them in this order).
     */
    public static byte[] getPixelsRGBA(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
