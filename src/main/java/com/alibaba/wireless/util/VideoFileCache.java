/*
 * Wraps the shared FileCache singleton behind synchronized get, put, remove and clear, so calls on
 * one instance run one at a time. A null Context leaves the wrapped cache null, making every call
 * a no-op and get return null.
 */
package com.alibaba.wireless.util;

import android.content.Context;

/**
 * 视频缓存。
 */
public class VideoFileCache {
    private FileCache fileCache;
    public VideoFileCache(Context ctx) {
        if(ctx != null) {
            // init receives the application context instead of ctx, so the long-lived singleton is
            // not tied to the caller's Activity or Service.
            FileCache.instance().init(ctx.getApplicationContext());
            fileCache = FileCache.instance();
        }
    }

    public synchronized byte[] get(String key) {
        if(key == null) {
            return null;
        }
        if(fileCache == null) {
            return null;
        }
        return fileCache.read(key);
    }

    public synchronized void put(String key) {
        if(fileCache != null)
            fileCache.writeVideo(key);
    }

    public synchronized void remove(String key) {
        if(fileCache != null)
            fileCache.remove(key);
    }

    public synchronized void clear(){
        if(fileCache != null){
            fileCache.clear();
        }
    }
}
