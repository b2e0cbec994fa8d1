package com.alibaba.wireless.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file cache: the files kept under its cache folder "file_cache".
 */
public class FileCache {

    private static final FileCache INSTANCE = new FileCache();

    public static FileCache instance() {
        return INSTANCE;
    }

    private Context mContext;

    /** The context whose cache folder holds the files; without one, the application's. */
    public void init(Context context) {
        mContext = context;
    }

    private File dir() {
        Context context = mContext != null ? mContext : AppUtil.getApplication();
        return new File(context.getCacheDir(), "file_cache");
    }

    /** The cached file of a key: its name is the key with every character but letters, digits, '.' and '-' as '_'. */
    private File file(String key) {
        return new File(dir(), key.replaceAll("[^A-Za-z0-9.\\-]", "_"));
    }

    /** The bytes cached under this key, or null when none are. */
    public byte[] read(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the video file at this path into the cache, under the path as its key. */
    public void writeVideo(String key) {
        File source = new File(key);
        if (!source.isFile()) {
            return;
        }
        File target = file(key);
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            target.delete();
        }
    }

    public void remove(String key) {
        file(key).delete();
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
