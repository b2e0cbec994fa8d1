/*
 * Reads and writes three int switches in one private SharedPreferences file, reached through the
 * application context. Each getter returns -1 when its key was never written. The setters store
 * any int as given.
 */
package com.alibaba.wireless.voiceofusers.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored switches of the feedback module: open state (1 open, 0 closed, -1 default), mode (1 online
 * customers, 0 staff, -1 default) and the beetle switch.
 */
public class FDSettings {

    private static final String SP_NAME = "voice_of_users_settings";
    private static final String KEY_FD = "fd_opened";
    private static final String KEY_MODE = "fd_mode";
    private static final String KEY_BEETLE = "fd_beetle";

    private static SharedPreferences sp(Context context) {
        // Going through the application context means an Activity passed in reaches the same file
        // and is not kept by the preferences.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int isOpened(Context context) {
        return sp(context).getInt(KEY_FD, -1);
    }

    public static void setFD(Context context, int opened) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // afterwards already sees the new value.
        sp(context).edit().putInt(KEY_FD, opened).apply();
    }

    public static int getMode(Context context) {
        return sp(context).getInt(KEY_MODE, -1);
    }

    public static void setMode(Context context, int mode) {
        sp(context).edit().putInt(KEY_MODE, mode).apply();
    }

    public static int getBeetle(Context context) {
        return sp(context).getInt(KEY_BEETLE, -1);
    }

    public static void setBeetle(Context context, int beetle) {
        sp(context).edit().putInt(KEY_BEETLE, beetle).apply();
    }
}
