package com.taobao.message.kit.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Values the message SDK keeps in the application's default shared preferences.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(Env.getApplication());
    }

    public static void addStringSharedPreference(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * A missing key gives "".
     */
    public static String getStringSharedPreference(String key) {
        return sp().getString(key, "");
    }

    public static void addLongSharedPreference(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    /**
     * A missing key gives 0.
     */
    public static long getLongSharedPreference(String key) {
        return sp().getLong(key, 0L);
    }
}
