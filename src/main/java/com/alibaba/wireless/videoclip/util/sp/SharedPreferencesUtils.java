/*
 * Returns the named preference file opened in private mode; calls with the same name reach the
 * same stored file.
 */
package com.alibaba.wireless.videoclip.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the app's named preference files. */
public class SharedPreferencesUtils {

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
