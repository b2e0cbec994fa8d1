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

    /** The largest power-of-two sample size that keeps the decoded image at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(android.graphics.BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
