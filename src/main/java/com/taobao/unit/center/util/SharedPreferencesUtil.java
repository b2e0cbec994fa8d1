/*
 * Static helpers that read and write boolean, string, long and int values in Android
 * SharedPreferences, reached through the application context from Env.getApplication(). Each value
 * lives either in a caller-named file opened in MODE_PRIVATE or in the fixed default file from
 * getDefaultSharedPreferences, which every overload without a file name uses. Writes go through an
 * Editor and apply(), and most writers skip empty keys. Readers differ in what they return for a
 * missing key, so the default each overload uses matters to callers.
 */
package com.taobao.unit.center.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.message.kit.util.Env;

/**
 * Holds no state; every read and write helper fetches its SharedPreferences afresh, so
 * Env.getApplication() must already return a usable context before any of them is called.
 */
public class SharedPreferencesUtil {

    public static void addBooleanSharedPreference(String key, boolean value) {

        // A null or empty key makes the call a silent no-op, so nothing is stored and no exception
        // is raised.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so no
        // success or failure is reported to the caller.
        editor.apply();
    }

    public static void addBooleanSharedPreference(String sharedPreferencesName, String key,
        boolean value) {

        // Both the key and the file name must be non-empty; an empty name is ignored here rather
        // than redirected to the default file as the string and long writers do.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(sharedPreferencesName)) {
            return;
        }

        Context context = Env.getApplication();
        SharedPreferences sp = context.getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanSharedPreference(String name, String key) {

        Context context = Env.getApplication();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as true, not false, so a flag that was never written counts as set.
        return sp.getBoolean(key, true);
    }

    public static boolean getBooleanSharedPreference(String name, String key,
        boolean defaultValue) {

        Context context = Env.getApplication();
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanSharedPreference(String key) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        // Same true default as the named-file overload, applied to the default file.
        return sp.getBoolean(key, true);
    }

    public static boolean getBooleanSharedPreference(String key, boolean defaultValue) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        return sp.getBoolean(key, defaultValue);
    }

    public static void addStringSharedPreference(String sharedPreferencesName, String key,
        String value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        // A null or empty file name falls back to the default file, so ("", "k", "v") stores the
        // same entry as addStringSharedPreference("k", "v").
        SharedPreferences sp = !TextUtils.isEmpty(sharedPreferencesName)
            ? Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE) : getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void addLongSharedPreference(String sharedPreferencesName, String key,
        long value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sp = !TextUtils.isEmpty(sharedPreferencesName)
            ? Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE) : getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void addStringSharedPreference(String key, String value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringSharedPreference(String sharedPreferencesName, String key) {
        // Delegates with "" as the default, so a missing key and an empty key both yield "".
        return getStringSharedPreference(sharedPreferencesName, key, "");
    }

    public static String getStringSharedPreference(String sharedPreferencesName, String key,
        String defaultValue) {

        // An empty key returns "" rather than defaultValue, e.g. (name, "", "x") gives "".
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        SharedPreferences sp = !TextUtils.isEmpty(sharedPreferencesName)
            ? Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE) : getDefaultSharedPreferences(Env.getApplication());
        return sp.getString(key, defaultValue);
    }

    public static String getStringSharedPreference(String key) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        // A missing key reads as "", never null.
        return sp.getString(key, "");
    }

    public static String getStringSharedPreferenceWithDefault(String key, String defaultValue) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        return sp.getString(key, defaultValue);
    }

    public static void addLongSharedPreference(String key, long value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLongSharedPreference(String key, long defaultValue) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        return sp.getLong(key, defaultValue);
    }

    public static long getLongSharedPreference(String key) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        // A missing key reads as 0.
        return sp.getLong(key, 0);
    }

    public static long getLongSharedPreference(String sharedPreferencesName, String key,
        long defaultValue) {

        // The file name is passed straight to getSharedPreferences with no empty check, unlike the
        // named long writer, which falls back to the default file.
        SharedPreferences sp = Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }

    public static void addIntSharedPreference(String sharedPreferencesName, String key, int value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        // As with the int reader below, the name is used as given with no fallback, so an empty
        // name opens its own file rather than the default one.
        SharedPreferences sp = Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void addIntSharedPreference(String key, int value) {

        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getIntSharedPreference(String key, int defaultValue) {

        SharedPreferences sp = getDefaultSharedPreferences(Env.getApplication());
        return sp.getInt(key, defaultValue);
    }

    public static int getIntSharedPreference(String sharedPreferencesName, String key,
        int defaultValue) {

        SharedPreferences sp = Env.getApplication().getSharedPreferences(sharedPreferencesName,
            Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static String getGlobalSPName(String userId) {
        // Builds a per-user file name by appending a suffix, e.g. "123" gives "123_msg_kv_sp"; a
        // null userId becomes "null_msg_kv_sp" by string concatenation.
        return userId + "_msg_kv_sp";
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        // Fixed file name shared by every overload that takes no file name, so keys written there
        // by different callers share one namespace.
        return context.getSharedPreferences("unitCenterSharedPreferences", Context.MODE_PRIVATE);
    }

}
