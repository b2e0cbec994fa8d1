/*
 * Stores and reads single values in the private "launcherSP" SharedPreferences file, picking the
 * typed put or get method from the runtime class of the value or of the default. Both methods
 * share that file, so a key written by one is read by the other.
 */
package com.alibaba.wireless.seller.launch.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Set;

public class LauncherSharePreferenceUtil {

    /**
     * 更新指定key的value
     */
    public static void putValueWithKey(Context context, String key, Object value) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }

        // An empty key is rejected the same way as a null one, with NullPointerException.
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key is null");
        }

        SharedPreferences.Editor editor = context.getSharedPreferences("launcherSP", Context.MODE_PRIVATE).edit();
        // The first matching type wins; a null value or an unsupported type such as Double matches
        // no branch, so nothing is put and the key keeps its old value.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        }
        // commit writes synchronously, but its success result is discarded, so a failed write is
        // not reported.
        editor.commit();
    }

    /**
     * 获取指定key的value
     */
    public static Object getValueWithKey(Context context, String key, Object defaultValue) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }

        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException("key is null");
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("launcherSP", Context.MODE_PRIVATE);

        Object value = null;
        // With a null default the key is read as a String, so this path only suits string keys,
        // and it returns null when the key is absent.
        if (defaultValue == null) {
            value = sharedPreferences.getString(key, null);
        } else if (defaultValue instanceof Integer) {
            value = sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            value = sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Set) {
            value = sharedPreferences.getStringSet(key, (Set<String>) defaultValue);
        }

        return value;
    }

}
