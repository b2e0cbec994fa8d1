package com.alibaba.wireless.image.fresco;

import com.alibaba.wireless.util.AppUtil;

import java.io.File;

/**
 * The image caches. Images are decoded on each load and kept by no memory cache, so there is no
 * memory cache to clear; downloaded image files are kept in the "images" folder of the app's
 * cache.
 */
public class AlibabaFresco {

    private static final CacheManager sCacheManager = new CacheManager();

    public static CacheManager getCacheManager() {
        return sCacheManager;
    }

    public static class CacheManager {

        /** Nothing is held in memory by the image loader of this build. */
        public void clearMemoryCache() {
        }

        /** Bytes of the image files kept. */
        public long getFileCacheSize() {
            return size(folder());
        }

        public void clearFileCache() {
            delete(folder());
        }

        private static File folder() {
            return AppUtil.getApplication() == null ? null : new File(AppUtil.getApplication().getCacheDir(), "images");
        }

        private static long size(File file) {
            if (file == null || !file.exists()) {
                return 0;
            }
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

        private static void delete(File file) {
            if (file == null || !file.exists()) {
                return;
            }
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            file.delete();
        }
    }
}
