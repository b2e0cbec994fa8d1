package com.alibaba.wireless.image.fresco;

import com.alibaba.wireless.util.AppUtil;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The image caches: decoded images held in memory by Glide (its memory cache and bitmap pool),
 * downloaded image files in the "images" folder of the app's cache.
 */
public class AlibabaFresco {

    private static final CacheManager sCacheManager = new CacheManager();

    public static CacheManager getCacheManager() {
        return sCacheManager;
    }

    public static class CacheManager {

        /** Frees the decoded images held in memory; on the main thread. */
        public void clearMemoryCache() {
            if (AppUtil.getApplication() != null) {
                Glide.get(AppUtil.getApplication()).clearMemory();
            }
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
