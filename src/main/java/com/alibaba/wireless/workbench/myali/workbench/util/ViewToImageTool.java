package com.alibaba.wireless.workbench.myali.workbench.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a view snapshot into a picture file: lays it on a solid background and writes it under
 * the external storage folder.
 */
public class ViewToImageTool {

    /** A copy of the snapshot drawn over the given background colour, so transparent parts show it. */
    public static Bitmap toConformBitmap(int backgroundColor, Bitmap foreground) {
        Bitmap bitmap = Bitmap.createBitmap(foreground.getWidth(), foreground.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(foreground, 0, 0, null);
        return bitmap;
    }

    /** Writes the bitmap as <external storage>/dir/fileName.jpg; the file's path, or null when it can't be written. */
    public static String saveToImage(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
