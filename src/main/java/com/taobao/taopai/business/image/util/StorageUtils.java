package com.taobao.taopai.business.image.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;

/**
 * 存储工具类
 *
 */

public final class StorageUtils {

    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private StorageUtils() {
    }

    /**
     * Prefers external storage by default.
     */
    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * Returns application cache directory. Cache directory will be created on SD card
     * ("/Android/data/[app_package_name]/cache") if card is mounted and app has appropriate permission. Else -
     * Android defines cache directory on device's file system.
     *
     * @param context       Application context
     * @param preferExternal Whether prefer external location for cache
     * @return Cache {@link File directory}.<br />
     * <b>NOTE:</b> Can be null in some unpredictable cases (if SD card is unmounted and
     * {@link Context#getCacheDir() Context.getCacheDir()} returns null).
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        // External storage is used only if it is preferred, mounted and writable. Otherwise, or if
        // the platform gives no external dir, it falls back to internal getCacheDir().
        if (preferExternal && isExternalStorageMounted() && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    /**
     * Checks that the device's media storage is available.
     *
     * @return true if media is available, false otherwise.
     */
    public static boolean isExternalStorageMounted() {
        String state = "";
        try {
            // An NPE here leaves state as "", which counts as not mounted.
            state = Environment.getExternalStorageState();
        } catch (NullPointerException ignore) { /* ignore */ }
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Returns application external cache directory.
     *
     * @param context Application context
     * @return Cache directory<br />
     * <b>NOTE:</b> Can be null in some unpredictable cases (if SD card is unmounted and
     * {@link Context#getCacheDir() Context.getCacheDir()} returns null).
     */
    public static File getExternalCacheDir(Context context) {
        // From API 9 the platform provides the external cache dir directly. Below that, a path is
        // built by hand and created if needed.
        if (Build.VERSION.SDK_INT >= 9) {
            return context.getExternalCacheDir();
        }
        //兼容api8
        final File dir = new File(context.getExternalFilesDir(null) + context.getPackageName() + "/cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns true if the calling or self permission has been granted to write to external storage.
     *
     * @param context Context
     */
    private static boolean hasExternalWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if Sdk version >=19 OR hasExternalWritePermission.
     *
     * @param context Context
     */
    public static boolean hasExternalStoragePermission(Context context) {
        // From API 19, an app's own external cache dir needs no write permission, so the check is
        // skipped.
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        }
        return hasExternalWritePermission(context);
    }
}
