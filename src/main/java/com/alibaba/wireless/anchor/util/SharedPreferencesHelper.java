/*
 * Static wrapper over one private SharedPreferences file named "taolive". Every getter and setter
 * opens that file from the given context on each call, so a value written under a key is read back
 * by any caller using the same key. Getters fall back to a default when the key is absent: an
 * empty string, false, 0, or the caller's value for int and float. Writes use apply(), except
 * setIntSync, which uses commit(). Key constants ending in _PREFIX end with an underscore; the
 * other constants are complete keys.
 */
package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPreferencesHelper {
    /**
     * Renaming this file name makes every stored value unreachable through this class.
     */
    private static final String SHARE_PREFERENCE_NAME = "taolive";

    /**
     * Beauty-filter key prefixes; each ends with an underscore, ready for a suffix to be appended.
     */
    public static final String KEY_KB_BEAUTYFILTER_ON_PREFIX = "kb_beautyfilter_on_";
    public static final String KEY_KB_FILTER_ALPHA_PREFIX = "kb_filter_alpha_";
    public static final String KEY_KB_FILTER_ID_PREFIX = "kb_filter_id_";

    public static final String KEY_KB_SKIN_WHITEN_PREFIX = "kb_skin_whiten_";
    public static final String KEY_KB_SKIN_BUFF_PREFIX = "kb_skin_buff_";
    public static final String KEY_KB_SKIN_SHARPEN_PREFIX = "kb_skin_sharpen_";
    public static final String KEY_KB_SKIN_SHARPEN_REAL_PREFIX = "kb_skin_sharpen_real_";

    public static final String KEY_KB_SHAPE_EYE_PREFIX = "kb_shape_eye_";
    public static final String KEY_KB_SHAPE_CHEEK_PREFIX = "kb_shape_cheek_";
    public static final String KEY_KB_SHAPE_FACE_PREFIX = "kb_shape_face_";
    public static final String KEY_KB_SHAPE_MOUTH_PREFIX = "kb_shape_mouth_";

    public static final String KEY_KB_SHAPE_JAW_PREFIX = "kb_shape_jaw_";
    public static final String KEY_KB_SHAPE_CHIN_PREFIX = "kb_shape_chin_";
    public static final String KEY_KB_SHAPE_ID_PREFIX = "kb_shape_id_";


    /**
     * Complete keys, used as they are, without a suffix.
     */
    public static final String KEY_IS_NOT_FIRST_ADVLIVE_PAGE = "key_is_not_first_advlive_page";
    public static final String KEY_ANCHOR_BOTTOM_TABS_INFO = "key_anchor_bottom_tabs_info";

    public static final String KEY_ANCHOR_LIVING_BOTTOM_INFO = "key_anchor_living_bottom_info";

    public static final String KEY_ASSIST_LIVING_BOTTOM_INFO = "key_assist_living_bottom_info";


    public static final String KEY_CREATE_LIVE_BEAUTY = "key_create_live_beauty";
    public static final String KEY_CREATE_LIVE_WHITEN = "key_create_live_whiten";

    /**
     * 主播正在直播下的交易面板
     */
    public static final String KEY_ANCHOR_LIVING_OFFER_TAB_INFO = "key_anchor_living_offer_tab_info";

    public static final String KEY_AUDIT_FREE_DIALOG_ADVANCE = "key_audit_free_dialog_advance";
    public static final String KEY_AUDIT_FREE_DIALOG_CREATE = "key_audit_free_dialog_create";
    public static final String KEY_ONE_DEAL_LIVE = "key_one_deal_live";
    public static final String KEY_ONE_DEAL_ADVANCE = "key_one_deal_advance";


    /**
     * Writes asynchronously with apply().
     */
    public static void setString(Context context, String key, String value) {
        // MODE_PRIVATE is the Context constant, reached through Activity; it keeps the file
        // readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so an
        // immediate getString already sees the new value.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        // A missing key and a stored empty string both return "", so callers cannot tell them
        // apart.
        return sharedPreferences.getString(key, "");
    }

    /**
     * Writes asynchronously with apply().
     */
    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        // Returns false when the key is absent; reading a key stored with another type throws
        // ClassCastException.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Writes asynchronously with apply(), like the other non-sync setters.
     */
    public static void setLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        // Returns 0 when the key is absent.
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * Writes asynchronously with apply().
     */
    public static void setInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Writes synchronously with commit().
     */
    public static void setIntSync(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit() blocks until the write reaches disk; its boolean success result is ignored.
        editor.commit();
    }

    /**
     * Returns the caller's defValue when the key is absent.
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defValue);
    }

    public static void setFloat(Context context, String key, float value) {
        // A null context is ignored silently; the other setters would throw instead.
        if (context == null) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat(key, value);
        edit.apply();
    }
    public static float getFloat(Context context,String key, float defaults){
        if (context == null) {
            // A null context returns the caller's default without touching storage.
            return defaults;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Activity.MODE_PRIVATE);
       return sharedPreferences.getFloat(key, defaults);
    }

}
