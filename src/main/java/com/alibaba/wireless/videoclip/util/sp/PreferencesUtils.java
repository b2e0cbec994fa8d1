/*
 * Typed get and put helpers over one shared-preferences store named by SHAREPREFERENCES_NAME.
 * Every call opens it through the application context, so any caller's Context reaches the same
 * file. Writers use apply, which returns before the disk write; remove uses commit and returns its
 * result. Each method catches exceptions and prints them, and readers then fall back to the
 * default (0 for getLong, 0.0f for the one-argument getFloat). A stored value of the wrong type
 * therefore reads as the default instead of throwing.
 */
package com.alibaba.wireless.videoclip.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.depdog.Dog;

public class PreferencesUtils {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
    private static final String SHAREPREFERENCES_NAME = "sp_picasso";

    public static SharedPreferences getSharedPreferences(Context context) {
        // A null context throws here; every helper below catches that and treats it as a failed
        // read or write.
        return SharedPreferencesUtils.getSharedPreferences(context.getApplicationContext(), SHAREPREFERENCES_NAME);
    }

    public static void putString(Context context, String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(Context context, String key, String defaultValue) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            return settings.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void putLong(Context context, String key, long value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long getLong(Context context, String key) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            return settings.getLong(key, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static void putInt(Context context, String key, int value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            return settings.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * The boxed value is unboxed for the editor. Passing null throws, is caught, and leaves the
     * store unchanged.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the key holds a non-boolean value, the ClassCastException falls back to defaultValue. A
     * null defaultValue makes the unboxing throw, so null comes back.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defaultValue) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            return settings.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void putFloat(Context context, String key, float value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putFloat(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorthand for the three-argument form, with 0.0f as the default.
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, 0.0f);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            return settings.getFloat(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 移除某个key值已经对应的值
     *
     */
    public static boolean remove(Context context, String key) {
        try {
            SharedPreferences settings = getSharedPreferences(context);
            SharedPreferences.Editor editor = settings.edit();
            editor.remove(key);
            // commit writes synchronously and reports whether the write succeeded. False is also
            // returned when any exception occurs.
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
