package com.alibaba.wireless.wangwang.ui2.talking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.AppUtil;

/**
 * Small flags of the chat screens kept in one preference file, and the identity of the signed-in
 * user (seller features only in the seller app).
 */
public class SharePreferenceHelper {

    private static final String PREF_NAME = "ww_talking_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putValueWithKey(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored value in the type of defaultValue; defaultValue when nothing is stored. A number
     * stored in another width is converted.
     */
    public static Object getValueWithKey(Context context, String key, Object defaultValue) {
        Object value = getPreferences(context).getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (defaultValue instanceof Integer) {
                return number.intValue();
            }
            if (defaultValue instanceof Long) {
                return number.longValue();
            }
            if (defaultValue instanceof Float) {
                return number.floatValue();
            }
        }
        return value;
    }

    /** The identity of the signed-in user; null while nobody is signed in. */
    public static Boolean isSeller() {
        String userId = AliMemberHelper.getService() == null ? null : AliMemberHelper.getService().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return isSeller(userId);
    }

    public static boolean isSeller(String userId) {
        return !TextUtils.isEmpty(userId) && AppUtil.isSeller();
    }
}
