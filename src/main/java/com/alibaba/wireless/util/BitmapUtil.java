package com.alibaba.wireless.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes share pictures to files.
 */
public class BitmapUtil {

    /**
     * Saves the bitmap as a JPEG in the app's picture folder "dirName" and returns the file's
     * path; null when there is no bitmap or the file can't be written.
     */
    public static String saveBitmapFile(Bitmap bitmap, String dirName) {
        if (bitmap == null) {
            return null;
        }
        File base = AppUtil.getApplication().getExternalFilesDir(null);
        if (base == null) {
            base = AppUtil.getApplication().getFilesDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
