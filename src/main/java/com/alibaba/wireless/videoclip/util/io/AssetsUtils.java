package com.alibaba.wireless.videoclip.util.io;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies files out of the app's assets. */
public class AssetsUtils {

    /**
     * Copies the asset at assetPath to the file destPath, making its folders.
     *
     * @return whether the copy was written
     */
    public static boolean copyAssets(Context context, String assetPath, String destPath) {
        FileUtil.createParentsIfNeed(destPath);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            IoUtil.safeClose(in);
            IoUtil.safeClose(out);
        }
    }
}
