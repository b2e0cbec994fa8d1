package com.alibaba.wireless;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

/**
 * Start-up and developer switches kept across launches (environment, debug toggles, last login
 * time), in the app's preferences file "init_data_pre".
 */
public class InitDataPre {

    private static final String SP_NAME = "init_data_pre";
    private static final InitDataPre sInstance = new InitDataPre();

    public static InitDataPre getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return AppUtil.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void setLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
