package com.alibaba.wireless.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads and writes small files: a text file, and bitmaps kept by name in the app's files folder.
 */
public class FileUtil {

    /**
     * The whole file as UTF-8 text.
     */
    public static String readFromFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static File bitmapFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /**
     * The bitmap saved under name, or null when there is none.
     */
    public static Bitmap readBitmapFromFile(Context context, String name) {
        File file = bitmapFile(context, name);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static boolean saveBitmapToFile(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(bitmapFile(context, name));
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean deleteBitmapFile(Context context, String name) {
        return bitmapFile(context, name).delete();
    }
}
