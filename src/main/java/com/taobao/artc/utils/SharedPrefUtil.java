/*
 * Reads and writes single string and int values in the app's private SharedPreferences files, with
 * the file named by the caller, for example FILE_SHENC or FILE_STATIC_CONFIG. Each call fetches
 * the file again from the Context. Exceptions are printed and swallowed, so writes fail silently
 * and reads fall back to the caller's default.
 */
package com.taobao.artc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.depdog.Dog;

import java.io.File;

public class SharedPrefUtil {

    public static final String FILE_SHENC = "artc_shenc";
    public static final String FILE_STATIC_CONFIG = "artc_static_config";

    /**
     * Default callers can pass to getInt to tell a missing key from a stored one, as long as -1
     * itself is never stored.
     */
    public static final int DEFAULT_VALUE_360_ENC = -1;

    static {
        Dog.watch(249, "com.taobao.android:artc_engine_aar");
    }

    public static void putString(Context context, String fileName, String key, String value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            // apply updates the in-memory values at once but writes to disk in the background, so
            // an immediate fileExist may still find no file.
            editor.apply();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void commit(Context context, String fileName) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Commits an editor that holds no changes, synchronously on the calling thread; the
            // boolean result is discarded.
            editor.commit();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean fileExist(Context context, String fileName) {
        // Builds the path where SharedPreferences stores its files,
        // dataDir/shared_prefs/<fileName>.xml, so this returns false for a file that has been
        // opened but never written.
        File f = new File(context.getApplicationContext().getApplicationInfo().dataDir + "/shared_prefs/" + fileName +".xml");
        return f.exists();
    }

    public static String getString(Context context, String fileName, String key, String defvalue) {
        try{
            String value = null;
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // If the key holds a non-string value, getString throws ClassCastException, and the
            // catch returns defvalue instead.
            value = pref.getString(key, defvalue);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defvalue;
    }

    public static int getInt(Context context, String fileName, String key, int defvalue) {
        try{
            int value = 0;
            SharedPreferences pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            // A non-int value under the key throws ClassCastException, and the caller gets
            // defvalue.
            value = pref.getInt(key, defvalue);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defvalue;
    }
}
