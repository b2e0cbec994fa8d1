/*
 * Typed get and set wrappers over one SharedPreferences file. Each call finds the file by
 * getPreferenceName through mContext, so a subclass constructor must set mContext before any
 * accessor runs, or getPreferences throws NullPointerException.
 */
package com.alibaba.wireless;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the SharedPreferences file that the subclass names; the subclass sets mContext.
 */
public abstract class BasePreferences {

    protected Context mContext;

    protected abstract String getPreferenceName();

    /**
     * The file is looked up anew on every call and never cached in a field; Android returns the
     * same instance for the same name.
     */
    protected SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * apply() updates memory at once and writes the file in the background. A get that follows
     * sees the new value, but a crash right after may lose it.
     */
    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * A missing key gives null here, where getLong gives 0 and getBoolean gives false.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
