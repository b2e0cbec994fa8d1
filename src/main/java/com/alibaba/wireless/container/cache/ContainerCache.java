/*
 * Keeps objects by key in an in-memory map for each cache name, held in one static map, and writes
 * serializable values to a file under cache/container_cache/<name>. The file is named by the
 * SHA-256 hex of the key. A read looks in memory first, then loads the file and keeps the result
 * in memory. The async variants run put and get on one worker thread shared by all caches. Tasks
 * run in the order they are queued, so an async get queued after an async put sees that put's
 * value.
 */
package com.alibaba.wireless.container.cache;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.alivfssdk.cache.IAVFSCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A named cache of objects by key, kept in memory and, for serializable objects, in a file per key
 * under the app's cache folder, so that it outlives the process. Caches of the same name share
 * their entries.
 */
public class ContainerCache {

    private static final String TAG = "ContainerCache";

    /**
     * Maps each cache name to its entries. The inner maps are plain HashMaps, so every access to
     * them holds this lock.
     */
    private static final Map<String, Map<String, Object>> sMemory = new HashMap<>();

    /**
     * A single thread, so queued puts and gets never run at the same time and finish in submission
     * order.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private final String mName;

    public ContainerCache(String name) {
        mName = name;
    }

    private Map<String, Object> memory() {
        synchronized (sMemory) {
            Map<String, Object> map = sMemory.get(mName);
            if (map == null) {
                map = new HashMap<>();
                sMemory.put(mName, map);
            }
            return map;
        }
    }

    private File folder() {
        Context context = AppUtil.getApplication();
        // Without the application there is no folder, and the cache works in memory only.
        if (context == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "container_cache"), mName);
    }

    private File file(String key) {
        File folder = folder();
        if (folder == null || key == null) {
            return null;
        }
        // A fixed-length hash of the key: any key gives a file name the file system takes.
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps the leading zero: byte 10 gives "0a", not "a". Every name therefore
                // has 64 characters.
                name.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return new File(folder, name.toString());
    }

    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        synchronized (sMemory) {
            memory().put(key, value);
        }
        File file = file(key);
        if (file == null) {
            return;
        }
        // A value that cannot be serialized lives only in memory. The old file is removed so that
        // a later process does not read a stale value for this key.
        if (!(value instanceof Serializable)) {
            file.delete();
            return;
        }
        // The result of mkdirs is not checked. If the folder is missing, the write below throws
        // and is logged.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            Log.w(TAG, "cannot write " + mName + "/" + key + ": " + e);
            // Removes a partly written file so that a later read does not try to load it.
            file.delete();
        }
    }

    public void putAsync(final String key, final Object value) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                put(key, value);
            }
        });
    }

    /**
     * The object kept under the key, or null.
     */
    public Object getAsObject(String key) {
        if (key == null) {
            return null;
        }
        synchronized (sMemory) {
            Map<String, Object> memory = memory();
            // This uses containsKey, not a null check, so a key put with null returns null without
            // touching the file.
            if (memory.containsKey(key)) {
                return memory.get(key);
            }
        }
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object value = in.readObject();
            synchronized (sMemory) {
                // Keeping what was read in memory lets later reads skip the file.
                memory().put(key, value);
            }
            return value;
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + mName + "/" + key + ": " + e);
            // On an unreadable or incompatible file, the result is null and the file is kept.
            return null;
        }
    }

    /**
     * Reads the object on the cache's worker thread and hands it (or null) to the callback there.
     */
    public void getAsObjectAsync(final String key, final IAVFSCache.OnObjectGetCallback<Object> callback) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Object value = getAsObject(key);
                if (callback != null) {
                    callback.onObjectGetCallback(key, value);
                }
            }
        });
    }

    public boolean containObjectForKey(String key) {
        // A key stored with a null value counts as absent. This check may load the file.
        return getAsObject(key) != null;
    }

    public boolean remove(String key) {
        boolean removed;
        synchronized (sMemory) {
            removed = memory().remove(key) != null;
        }
        File file = file(key);
        if (file != null && file.isFile()) {
            // True if either the memory entry or the file was removed.
            removed = file.delete() || removed;
        }
        return removed;
    }

    public void clear() {
        synchronized (sMemory) {
            memory().clear();
        }
        File folder = folder();
        // listFiles gives null when the folder does not exist. Only this cache name's files are
        // deleted.
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
