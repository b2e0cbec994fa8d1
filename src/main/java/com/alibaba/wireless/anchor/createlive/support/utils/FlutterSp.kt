/*
 * Reads and clears values in the SharedPreferences file used by Flutter's shared_preferences
 * plugin. Keys get the plugin's "flutter." prefix so native code sees the same entries. A missing
 * key reads as an empty string, and clear wipes the whole file with a synchronous commit.
 */
package com.alibaba.wireless.anchor.createlive.support.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

object FlutterSp {
    const val FLUTTER_SP_NAME = "FlutterSharedPreferences"
    const val FLUTTER_PRODUCT_SP_NAME = "addedlist"
    const val FLUTTER_SP_PREFIX = "flutter."
    fun getFlutterSharedPreference(context: Context): SharedPreferences {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(FLUTTER_SP_NAME, 0)
    }

    fun getProductList(context: Context): String {
        return getString(context, FLUTTER_PRODUCT_SP_NAME)
    }

    fun getString(context: Context, key: String): String {
        return getFlutterSharedPreference(context).getString(
            FLUTTER_SP_PREFIX + key,
            ""
        ) ?: ""
    }

    @JvmStatic
    fun clear(context: Context) {
        getFlutterSharedPreference(context).edit().clear().commit()
    }
}
