package com.taobao.taopai.business.image.util.disk;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DiskLruCacheHelper {
    /** Writes the bitmap as a JPEG named by the key into the app's image cache; its path, or null if it can't be written. */
    public static String syncStoreBitmap(Context arg0, Bitmap arg1, String arg2) {
        File dir = new File(arg0.getCacheDir(), "taopai_bitmap");
        dir.mkdirs();
        File file = new File(dir, arg2 + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!arg1.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
