/*
 * Measures and clears the plugins' disk cache, the "mx_plugin" folder in the app cache directory,
 * through one shared instance. Both operations walk the folder recursively, and the path is
 * rebuilt on each call.
 */
package com.alibaba.wireless.mx.plugin;

import com.alibaba.wireless.util.AppUtil;

import java.io.File;

/**
 * The plugins' cache: what they keep under the app's cache folder "mx_plugin".
 */
public class PluginMgr {

    private static final PluginMgr INSTANCE = new PluginMgr();

    public static PluginMgr getInstance() {
        return INSTANCE;
    }

    private File cacheDir() {
        return new File(AppUtil.getApplication().getCacheDir(), "mx_plugin");
    }

    /** Bytes in the plugins' cache. */
    public long cacheSize() {
        return sizeOf(cacheDir());
    }

    public void cacheClear() {
        delete(cacheDir());
    }

    /**
     * A missing folder counts as 0: isFile is false and listFiles returns null.
     */
    static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Results are not
     * checked, and a missing file is left as is.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
