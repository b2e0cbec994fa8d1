package com.taobao.taopai.business.image.util;

import android.media.ExifInterface;

import java.io.IOException;

public class Utils {
    /** The rotation in degrees that the image's EXIF orientation asks for; 0 when none. */
    public static int readExifInterface(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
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
