package com.taobao.taopai.business.image.util.disk;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DiskLruCacheHelper {
    /** Writes the bitmap as a JPEG named by the key into the app's image cache; its path, or null if it can't be written. */
    public static String syncStoreBitmap(Context context, Bitmap bitmap, String key) {
        File dir = new File(context.getCacheDir(), "taopai_bitmap");
        dir.mkdirs();
        File file = new File(dir, key + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
