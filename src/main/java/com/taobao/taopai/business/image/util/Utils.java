package com.taobao.taopai.business.image.util;

import android.media.ExifInterface;

import java.io.IOException;

public class Utils {
    /** The rotation in degrees that the image's EXIF orientation asks for; 0 when none. */
    /** Rotation in degrees from the image's EXIF orientation; 0 when it has none or cannot be read. */
    public static int readExifInterface(String path) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return 0;
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
