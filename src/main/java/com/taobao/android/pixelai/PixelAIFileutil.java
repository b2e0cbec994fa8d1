/*
 * Resolves a cache directory path for the PixelAI library. The external app cache is preferred
 * when external storage reports "mounted" and the permission check passes; otherwise, or when that
 * directory is null, the internal cache is used.
 */
package com.taobao.android.pixelai;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public class PixelAIFileutil {
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    static {
        Dog.watch(285, "com.taobao.android:PixelAISDK_android");
    }

    /**
     * Kept from shrinking so it can be found by name. Returns the path string, never the File.
     */
    @Keep
    public static String GetCacheDirectory(Context context)
    {
        File appCacheDir;
        if (isExternalStorageMounted() && hasExternalStoragePermission(context)) {
            appCacheDir = context.getExternalCacheDir();
        } else {
            appCacheDir = context.getCacheDir();
        }
        // getExternalCacheDir can return null even when storage looks mounted, so the internal
        // cache is the fallback.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir.getPath();
    }
    public static boolean isExternalStorageMounted() {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException npe) {
            // treated as not mounted
        }
        return "mounted".equals(state);
    }

    private static boolean hasExternalWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From API 19 on, this returns true without a runtime check; below it, the result depends on
     * the WRITE_EXTERNAL_STORAGE grant.
     */
    public static boolean hasExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        } else
            return hasExternalWritePermission(context);
    }
}
