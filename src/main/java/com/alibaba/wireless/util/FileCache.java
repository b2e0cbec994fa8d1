package com.alibaba.wireless.util;

import java.io.File;

/**
 * The app's file cache: the files kept under its cache folder "file_cache".
 */
public class FileCache {

    private static final FileCache INSTANCE = new FileCache();

    public static FileCache instance() {
        return INSTANCE;
    }

    private File dir() {
        return new File(AppUtil.getApplication().getCacheDir(), "file_cache");
    }

    /** Bytes in the cache. */
    public long size() {
        return size(dir());
    }

    public void clear() {
        clear(dir());
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void clear(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }
}
