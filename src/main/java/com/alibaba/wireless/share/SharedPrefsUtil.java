/*
 * Thin wrappers over one private SharedPreferences file, with the keys the share module uses
 * defined as constants. The getters fall back to defaults: an empty set, "" or false. The setters
 * return silently on a null context or key, and they write with apply.
 */
package com.alibaba.wireless.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefsUtil {

    // txt文件名
    public static final String FILE_NAME = "token.txt";

    // 口令的key
    public static final String TOKEN_NAME = "tokens";

    // 应用是否在前台的flag
    public static final String ISAPPFOREGROUND = "isappforeground";

    // 是否展示口令的flag
    public static final String ISSHOWTOKEN_NAME = "isShowMyToken";

    //是否显示微信分享预览按钮
    public static final String WX_SHARE_PREVIEW = "wx_share_preview";

    private static SharedPreferences getSharePrefs(Context context) {
        // FILE_NAME is used as the preferences file name, so the values live in app preferences
        // and not in a plain text file.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Set<String> getSet(Context context, String key) {
        SharedPreferences sharedPreferences = getSharePrefs(context);
        // A missing key yields a fresh empty HashSet. A set returned by getStringSet must not be
        // modified in place, so callers should copy it before changing it and passing it to
        // setSet.
        Set<String> stringSet = sharedPreferences.getStringSet(key, null);
        if (stringSet == null) {
            stringSet = new HashSet<>();
        }
        return stringSet;
    }

    public static void setSet(Context context, String key, Set<String> setVal) {
        if (context == null || key == null || setVal ==null){
            return;
        }
        SharedPreferences sharedPreferences = getSharePrefs(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putStringSet(key, setVal);
        // apply updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences share = getSharePrefs(context);
        return share.getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null || key == null){
            return;
        }
        SharedPreferences sharedPreferences = getSharePrefs(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = getSharePrefs(context);
        return sharedPreferences.getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        // Empty values are ignored, so this method cannot overwrite a key with "". getString
        // returns "" for a missing key anyway.
        if (context == null || key == null || TextUtils.isEmpty(value)){
            return;
        }
        SharedPreferences sharedPreferences = getSharePrefs(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

}
