/*
 * Holds settings in the file "common_preferences". The first getInstance call fixes the context,
 * and the contexts of later callers are ignored.
 */
package com.alibaba.wireless;

import android.content.Context;

/**
 * Settings of the user shared by several screens.
 */
public class CommonPreferences extends BasePreferences {

    private static CommonPreferences sInstance;

    private CommonPreferences(Context context) {
        mContext = context;
    }

    public static synchronized CommonPreferences getInstance(Context context) {
        if (sInstance == null) {
            // The application context is held instead of the caller's, so the singleton does not
            // keep an activity alive.
            sInstance = new CommonPreferences(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    protected String getPreferenceName() {
        return "common_preferences";
    }
}
