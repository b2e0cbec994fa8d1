package com.alibaba.wireless.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Small file helpers: bitmaps kept by name in the app's files folder, and reading a text file.
 */
public class FileUtil {

    /**
     * The bitmap saved under the name, or null when there is none or it can't be decoded.
     */
    public static Bitmap readBitmapFromFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Saves the bitmap under the name as PNG, replacing what was there. A null bitmap saves nothing.
     */
    public static boolean saveBitmapToFile(Context context, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }

    public static boolean deleteBitmapFile(Context context, String name) {
        return new File(context.getFilesDir(), name).delete();
    }

    /**
     * The text of the file (UTF-8, lines joined with "\n"), or null when it can't be read.
     */
    public static String readFromFile(File file) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } catch (IOException e) {
            return null;
        }
        return sb.toString();
    }
}
