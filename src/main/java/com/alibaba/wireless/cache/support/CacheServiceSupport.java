/*
 * init only works out the root folder under the app's cache folder, and doLazyInit creates it.
 * getDeletableCache hands out one FileCache per name, made on the first request and kept in a map,
 * so every caller of a name shares the same instance and its lock. Each FileCache method is
 * synchronized on that instance, so reads and writes of one cache don't interleave within the
 * process.
 */
package com.alibaba.wireless.cache.support;

import android.content.Context;

import com.alibaba.wireless.cache.CacheService;
import com.alibaba.wireless.cache.DeletableCache;
import com.alibaba.wireless.core.LazyInitService;
import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.core.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * CacheService on files: each cache is a folder under the app's cache dir, each entry a file
 * named by the MD5 of its key holding the Java-serialised value.
 */
public class CacheServiceSupport extends LazyInitService implements CacheService {
    private static final String TAG = "CacheServiceSupport";
    private static final String ROOT = "deletable_cache";
    private static final String DEFAULT_NAME = "default";

    /**
     * Read and written only inside the synchronized getDeletableCache(String), which the default
     * accessor also goes through.
     */
    private final Map<String, DeletableCache> caches = new HashMap<String, DeletableCache>();
    private File root;

    @Override
    public void init(Context context, ServiceConfig config) {
        root = new File(context.getCacheDir(), ROOT);
    }

    @Override
    public void doLazyInit() {
        root.mkdirs();
    }

    @Override
    public void destory() {
        // the files stay for the next start
    }

    @Override
    public DeletableCache getDeletableCache() {
        return getDeletableCache(DEFAULT_NAME);
    }

    @Override
    public synchronized DeletableCache getDeletableCache(String name) {
        DeletableCache cache = caches.get(name);
        if (cache == null) {
            // The folder isn't created here; putCache creates it on the first write, and reading
            // from a folder that doesn't exist simply finds no file.
            cache = new FileCache(new File(root, name));
            caches.put(name, cache);
        }
        return cache;
    }

    private static class FileCache implements DeletableCache {
        private final File dir;

        FileCache(File dir) {
            this.dir = dir;
        }

        private File file(String key) {
            try {
                // MD5 gives 16 bytes, and each is written as two lowercase hex digits, so every
                // key, whatever its length or characters, becomes a valid 32-character file name.
                byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
                StringBuilder name = new StringBuilder();
                for (byte b : digest) {
                    name.append(String.format("%02x", b));
                }
                return new File(dir, name.toString());
            } catch (Exception e) {
                // Wrapped in an unchecked exception so the cache methods keep their signatures; a
                // null key also ends here, because its getBytes throws inside the try.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public synchronized Object getCache(String key) {
            File file = file(key);
            // An entry that doesn't exist returns null without logging.
            if (!file.isFile()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return in.readObject();
            } catch (Exception e) {
                // A file that can't be read back is deleted so the next read doesn't fail the same
                // way, and null is returned as for a missing entry.
                Log.w(TAG, "unreadable cache entry " + key, e);
                file.delete();
                return null;
            }
        }

        @Override
        public synchronized boolean putCache(String key, Object value) {
            // A null value or one that isn't Serializable is refused before anything touches the
            // disk.
            if (!(value instanceof Serializable)) {
                return false;
            }
            // Creates the cache folder if it isn't there yet, since getDeletableCache doesn't.
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                out.writeObject(value);
                return true;
            } catch (Exception e) {
                Log.w(TAG, "can not store cache entry " + key, e);
                // A failed write can leave a partial file; deleting it keeps getCache from trying
                // to read half an object.
                file(key).delete();
                return false;
            }
        }

        @Override
        public synchronized void removeCache(String key) {
            file(key).delete();
        }

        @Override
        public synchronized long getCacheSize() {
            // Each entry is a single file directly in the folder, so summing the file lengths
            // gives the size on disk.
            long size = 0;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    size += file.length();
                }
            }
            return size;
        }

        @Override
        public synchronized void clean() {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only the files are deleted; the folder and this FileCache stay in use for
                    // later writes.
                    file.delete();
                }
            }
        }
    }
}
