/*
 * Wraps one private SharedPreferences file in a lazily created singleton, with helpers to write,
 * remove and read string values. Every write goes through apply, so the change is visible in
 * memory at once and is saved to disk asynchronously.
 */
package com.alibaba.sdk.android.media.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;
import java.util.Map;

/**
 * sp工具类
 *
 */
public class PreferenceUtils {

    private static final String NAME  = "PreferenceUtils";
    private static volatile PreferenceUtils preferenceUtils;
    private SharedPreferences preferences;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public static PreferenceUtils getInstance(Context context){
        // With a null context and no existing instance, this returns null.
        if (preferenceUtils == null && context != null){
            synchronized (PreferenceUtils.class){
                if (preferenceUtils == null) {
                    preferenceUtils = new PreferenceUtils(context.getApplicationContext());
                }
            }
        }
        return preferenceUtils;
    }

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void commit(HashMap<String, String> keyValuesMap){

        // All entries go into one editor, so they are applied together by a single apply call.
        Editor editor = preferences.edit();
        //通过Map.entrySet遍历key和value
        for (Map.Entry<String, String> entry : keyValuesMap.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }

        editor.apply();
    }

    public void commit(String key, String value){
        Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void remove(String key){
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public String getValue(String key){
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }


}
