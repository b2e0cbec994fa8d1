/*
 * Reads a whole asset file from an AssetManager into a String or a byte array, and leaves the
 * reading itself to IOUtil.
 */
package com.taobao.taopai.business.util;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

import java.io.IOException;
import java.io.InputStream;

public class AssetUtil {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    @NonNull
    public static String getString(AssetManager am, String fileName) throws IOException {
        InputStream is = am.open(fileName);
        // Closing in finally releases the stream even when the read throws. An IOException from
        // open or from the read still reaches the caller.
        try {
            return IOUtil.toString(is);
        } finally {
            is.close();
        }
    }

    @NonNull
    public static byte[] getByteArray(AssetManager am, String fileName) throws IOException {
        InputStream is = am.open(fileName);
        try {
            return IOUtil.toByteArray(is);
        } finally {
            is.close();
        }
    }
}
