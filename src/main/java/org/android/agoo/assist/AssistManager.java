package org.android.agoo.assist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.message.kit.util.MsgLog;

/**
 * The phone makers' push channels: keeps the callback given at init and the last push token a
 * maker's channel reported, so that the push service can hand it to the server.
 */
public class AssistManager {

    static final String PREFERENCES = "agoo_assist";
    static final String KEY_TOKEN = "push_token";

    private static Context sContext;
    private static AssistCallback sCallback;

    public static void init(Context context, AssistCallback callback) {
        sContext = context == null ? null : context.getApplicationContext();
        sCallback = callback;
    }

    /**
     * Keeps the maker channel's token; ignored before init or when empty.
     */
    public static void reportToken(String token) {
        MsgLog.d("agoo_assist", "AssistManager", "reportToken", token);
        if (sContext == null || TextUtils.isEmpty(token)) {
            return;
        }
        SharedPreferences preferences = sContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }
}
