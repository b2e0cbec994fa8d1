package com.alibaba.wireless.cyber.v2.config

import android.content.Context
import com.alibaba.wireless.util.AppUtil

/**
 * Keeps the last cyber config values in the app's preferences, so that they apply at the next start
 * before the remote config answers.
 */
object CyberSharedPreferenceUtil {

    private const val SP_NAME = "cyber_config"

    private fun preferences() = AppUtil.getApplication()?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String): String? {
        return preferences()?.getString(key, defValue) ?: defValue
    }

    fun putString(key: String, value: String) {
        preferences()?.edit()?.putString(key, value)?.apply()
    }
}
