/*
 * Static helpers that keep one key per call in a named private preferences file and read it back
 * as a plain Object.
 */
package com.alibaba.wireless.seller.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads and writes single entries of a named private preferences file.
 */
public class SharePreferenceUtil {

    public static void putValueWithKey(Context context, String spName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        // The value's runtime type picks the typed put, so a read returns it with the same type.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            // The set is stored as a string set, so it must hold only strings.
            editor.putStringSet(key, (Set<String>) value);
        } else if (value != null) {
            // Any other non-null value is stored as its text, for example a Double 1.5 as "1.5"; a
            // null value writes nothing.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object getValueWithKey(Context context, String spName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // getAll returns the stored object of whatever type it was saved with, so the caller casts
        // it; a missing key yields the default.
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
