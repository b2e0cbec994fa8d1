/*
 * Answers AliConfig's questions about environment, keys, device values and a string cache; several
 * getters take an int key whose meaning the implementation defines.
 */
package com.alibaba.wireless;

import java.util.HashMap;

/**
 * The app's answers for AliConfig: environment, keys, resources and cache.
 */
public interface AliConfigDelegate {

    boolean isOnline();

    int getENV_KEY();

    boolean isOpenEnivChanged();

    void setOpenEnivChanged(boolean val);

    void changeEnv(int key);

    String getAppKey();

    String getString(int key);

    int getInteger(int key);

    String getTTID();

    boolean getBoolean(int key);

    String getOsVersion();

    String getPhoneType();

    HashMap<String, String> parseUrlParams(String url);

    /**
     * Stores a string under a cache key for getCacheKeyContent to return later.
     */
    void putCacheKeyContent(String cacheKey, String cacheValue);

    String getCacheKeyContent(String cacheKey);

    String getOsImei();

    String getOsImsi();
}
