package com.taobao.lego.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Loads images for the lego views.
 */
public class RenderFileUtil {

    /**
     * The image file decoded at its pixel size, or null when it can't be read.
     */
    public static Bitmap getBitmapFromFile(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * An image packaged under assets/, or null when there is none.
     */
    public static Bitmap getImageFromAssetsFile(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = RenderFileUtil.class.getClassLoader().getResourceAsStream("assets/" + path)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
