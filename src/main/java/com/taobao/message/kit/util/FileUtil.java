package com.taobao.message.kit.util;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * File helpers of the message kit: the app's cache folders and the type of an image file.
 */
public class FileUtil {

    /**
     * Folder dir under the external cache dir (the internal cache dir when there is none),
     * created when missing. Returns its absolute path.
     */
    public static String getDiskFileDir(Context context, String dir) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File file = new File(root, dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Type of the image at path as a file suffix (".jpg", ".png", ".gif", ".webp"), read from the
     * image header; the name's own suffix when the header tells none.
     */
    public static String getImageType(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String mime = options.outMimeType;
        if (mime != null && mime.startsWith("image/")) {
            String type = mime.substring("image/".length());
            return "." + ("jpeg".equals(type) ? "jpg" : type);
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : null;
    }
}
