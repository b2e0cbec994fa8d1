/*
 * Stores and reads single typed values in one private SharedPreferences file named by FILE_NAME.
 * The runtime type of the value or default decides which typed put or get is used.
 */
package com.alibaba.wireless.util

import android.content.Context

object BUFSSPUtil {
    private const val FILE_NAME = "AMBUFSConfigStore"

    fun saveData(key: String, data: Any) {
        if (key.isEmpty()) {
            return
        }
        val editor = AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
        // Only Int, Boolean, String, Float and Long are written; any other type adds nothing, yet
        // commit still runs.
        when (data) {
            is Int -> editor.putInt(key, data)
            is Boolean -> editor.putBoolean(key, data)
            is String -> editor.putString(key, data)
            is Float -> editor.putFloat(key, data)
            is Long -> editor.putLong(key, data)
        }
        // commit writes synchronously, so a later getData sees the value.
        editor.commit()
    }

    fun getData(key: String, defValue: Any): Any? {
        if (key.isEmpty()) {
            return null
        }
        val sharedPreferences = AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The default's type picks the getter, so getData("k", 0) returns an Int. If the stored
        // value has another type, SharedPreferences throws ClassCastException.
        return when (defValue) {
            is Int -> sharedPreferences.getInt(key, defValue)
            is Boolean -> sharedPreferences.getBoolean(key, defValue)
            is String -> sharedPreferences.getString(key, defValue)
            is Float -> sharedPreferences.getFloat(key, defValue)
            is Long -> sharedPreferences.getLong(key, defValue)
            else -> null
        }
    }

    /**
     * Writes an empty string under the key rather than removing it, so getData(key, "x") then
     * returns "".
     */
    fun clearAll(key: String) {
        if (key.isEmpty()) {
            return
        }
        saveData(key, "")
    }
}
