package com.alibaba.wireless.mx.plugin;

import android.content.Context;

/**
 * What a plugin is set up with: the context, its plugin key and its file cache (name, size in
 * bytes, time to keep).
 */
public class PluginContext {
    public Context context;
    public String plugin;
    public String fileCacheName;
    public long fileCacheSize;
    public long fileCacheTime;
}
