package com.taobao.taopai.business.image.edit.crop.util;

import android.graphics.Bitmap;
import java.io.File;

public class BitmapLoadUtils {
    /** Writes the bitmap as a JPEG (a PNG when png is set); false when it cannot be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file, boolean png) {
        if (bitmap == null || file == null) {
            return false;
        }
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public static int calculateInSampleSize(Options arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static class Options {
    }
}
