package com.alibaba.wireless.home.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The home page's saved values, in the preferences "home_share_preference".
 */
public class HomeSharePreferenceUtil {

    private static final String PREFERENCE_NAME = "home_share_preference";

    /**
     * The value saved under the key, read as the type of the default (Integer, Long, Float,
     * Boolean, else String); the default when nothing is saved.
     */
    public static Object getValueWithKey(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
