/*
 * Supplies the app's language and region settings as constants: Simplified Chinese with code zh
 * and mainland China with code CN. The two setters take a code but change nothing, so the getters
 * keep returning these values.
 */
package com.alibaba.wireless.util.globalSetting;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

/**
 * 语言选项和地区选项
 */
public class AliGlobalSettingConfigs {
    public static String getLanguageName(){
        return "简体中文";
    }

    public static String getLanguageCode(){
        return "zh";
    }

    public static String getRegionName(){
        return "中国大陆";
    }

    public static String getRegionCode(){
        return "CN";
    }

    public static void setRegionCode(String s) {

    }

    public static void setLanguageCode(String s) {

    }

    private static SharedPreferences getSharedPreferences() {
        // Opens the app-private preferences file named AliGlobalSettingConfigs through the
        // application context.
        SharedPreferences defaultSharedPreferences = AppUtil.getApplication().getSharedPreferences("AliGlobalSettingConfigs",Context.MODE_PRIVATE);
        if (null == defaultSharedPreferences) {
            return null;
        }
        return defaultSharedPreferences;
    }

    private static void setSharedPreferences(String key ,String value) {
        SharedPreferences defaultSharedPreferences = getSharedPreferences();
        if (null == defaultSharedPreferences) {
            return;
        }
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // read right after sees the new value.
        editor.apply();
    }
}
