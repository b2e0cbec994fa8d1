/*
 * Keeps feature switches and thresholds that OrangeConfig delivers in two namespaces, holding each
 * in an in-memory field and copying its raw string into CyberSharedPreferenceUtil. init registers
 * one listener for both namespaces. On each update, initConfig parses that namespace's values,
 * overwrites the fields and stores the strings. Each getter reads its field first and, while the
 * field is still null, falls back to the stored string, so values saved on an earlier run can
 * apply before any update arrives. Biz lists are comma-separated strings and match a biz only by
 * an exact entry.
 */
package com.alibaba.wireless.cyber.v2.config

import com.taobao.orange.OrangeConfig

object CyberConfigCenter {

    private const val CONFIG_SPACE_NAME_CYBER_PERFORMANCE_AND_MONITOR = "cyber_performance_and_monitor"
    private const val CONFIG_SPACE_NAME_CYBER_ITERATION_SWITCH_AND_EXPERIMENT = "cyber_iteration_switch_and_experiment"
    private const val CONFIG_KEY_DEBUG_LOG_BIZ_LIST = "debug_log_biz_list"
    private const val CONFIG_KEY_MONITOR_SAMPLING_RATE = "monitor_sampling_rate"
    private const val CONFIG_KEY_DX_MONITOR_BIZ_LIST = "dx_monitor_biz_list"
    private const val CONFIG_KEY_NATIVE_MONITOR_BIZ_LIST = "native_monitor_biz_list"
    private const val CONFIG_KEY_SAME_ITEM_NO_BIND_BIZ_LIST = "same_item_no_bind_biz_list"
    private const val CONFIG_KEY_CYBER_MONITOR_BIZ_LIST = "cyber_monitor_biz_list"
    private const val CONFIG_KEY_VIEWHOLDER_CACHE_BIZ_LIST = "viewholder_cache_biz_list"
    private const val CONFIG_KEY_UI_THREAD_DIFF_BIZ_LIST = "ui_thread_diff_biz_list"
    private const val CONFIG_KEY_UI_THREAD_DIFF_THRESHOLD = "ui_thread_diff_threshold"

    private const val CONFIG_KEY_NATIVE_TEMPLATE_HASH_IGNORE_VERSION_AND_URL ="native_template_hash_ignore_version_and_url"

    /**
     * Guards init so that repeated calls register the listener once.
     */
    private var init = false
    private var debug_log_biz_list: List<String>? = null
    private var monitor_sampling_rate: Double? = null
    private var dx_monitor_biz_list: List<String>? = null
    private var native_monitor_biz_list: List<String>? = null
    private var same_item_no_bind_biz_list: List<String>? = null
    private var cyber_monitor_biz_list: List<String>? = null
    private var viewholder_cache_biz_list: List<String>? = null
    private var ui_thread_diff_biz_list: List<String>? = null
    /**
     * The threshold is not restored from preferences, so until an update arrives it stays 0. In
     * that state isUIThreadDiff passes only when both lists are empty.
     */
    private var ui_thread_diff_threshold: Int = 0
    /**
     * Read from preferences when the object is first initialized, defaulting to "true".
     * parseBoolean yields false for any string other than "true" in any letter case.
     */
    private var native_template_hash_ignore_version_and_url: Boolean =
        java.lang.Boolean.parseBoolean(CyberSharedPreferenceUtil.getString(CONFIG_KEY_NATIVE_TEMPLATE_HASH_IGNORE_VERSION_AND_URL, "true"))

    fun init() {
        if (init) return
        // The listener ignores the changed-values map and instead rereads every key of the
        // notified namespace through getConfig.
        OrangeConfig.getInstance().registerListener(arrayOf(CONFIG_SPACE_NAME_CYBER_PERFORMANCE_AND_MONITOR, CONFIG_SPACE_NAME_CYBER_ITERATION_SWITCH_AND_EXPERIMENT),
            { namespace: String, _: Map<String, String> ->
                initConfig(namespace)
            }, true)

        init = true
    }

    private fun initConfig(namespace: String) {
        if (namespace == CONFIG_SPACE_NAME_CYBER_PERFORMANCE_AND_MONITOR) {
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_DEBUG_LOG_BIZ_LIST, "").let {
                // Splitting an empty string yields a single empty entry, so an unset key gives
                // [""], which matches no non-empty biz name.
                debug_log_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_DEBUG_LOG_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_MONITOR_SAMPLING_RATE, "0.005").let {
                monitor_sampling_rate = it.toDouble()
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_MONITOR_SAMPLING_RATE, it)
            }
            // Only the whole string is trimmed, not each entry, so "a, b" yields "a" and " b", and
            // biz "b" does not match.
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_DX_MONITOR_BIZ_LIST, "").trim().let {
                dx_monitor_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_DX_MONITOR_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_NATIVE_MONITOR_BIZ_LIST, "").trim().let {
                native_monitor_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_NATIVE_MONITOR_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_SAME_ITEM_NO_BIND_BIZ_LIST, "").trim().let {
                same_item_no_bind_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_SAME_ITEM_NO_BIND_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_CYBER_MONITOR_BIZ_LIST, "").trim().let {
                cyber_monitor_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_CYBER_MONITOR_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_VIEWHOLDER_CACHE_BIZ_LIST, "").trim().let {
                viewholder_cache_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_VIEWHOLDER_CACHE_BIZ_LIST, it)
            }
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_UI_THREAD_DIFF_BIZ_LIST, "").trim().let {
                ui_thread_diff_biz_list = it.split(",")
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_UI_THREAD_DIFF_BIZ_LIST, it)
            }
            // toInt fails in the same way on a non-integer value, leaving the threshold at its
            // previous value.
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_UI_THREAD_DIFF_THRESHOLD, "0").let {
                ui_thread_diff_threshold =it.toInt()
                CyberSharedPreferenceUtil.putString(CONFIG_KEY_UI_THREAD_DIFF_THRESHOLD, it)
            }
        }
        // A separate check rather than an else. The two namespace names differ, so at most one
        // block runs per notification.
        if (namespace == CONFIG_SPACE_NAME_CYBER_ITERATION_SWITCH_AND_EXPERIMENT) {
            OrangeConfig.getInstance().getConfig(namespace, CONFIG_KEY_NATIVE_TEMPLATE_HASH_IGNORE_VERSION_AND_URL, "true")
                .let {
                    native_template_hash_ignore_version_and_url = java.lang.Boolean.parseBoolean(it)
                    CyberSharedPreferenceUtil.putString(CONFIG_KEY_NATIVE_TEMPLATE_HASH_IGNORE_VERSION_AND_URL, it)
                }

        }
    }

    /**
     * Lazy fallback: while no update has arrived, the list is rebuilt from the stored string. If
     * getString returns null, the field stays null, the method answers false and the lookup is
     * retried on the next call.
     */
    fun isDebugLogEnable(biz: String): Boolean {
        if (debug_log_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_DEBUG_LOG_BIZ_LIST, "").let {
                debug_log_biz_list = it?.split(",")
            }
        }
        // The inner return exits the function with the contains result, and the elvis supplies
        // false only when the list is still null.
        return debug_log_biz_list?.run { return contains(biz) } ?: run { false }
    }

    /**
     * 0.005 is the default in three places: the Orange lookup, the preference lookup, and the
     * final fallback when parsing produced null.
     */
    fun getMonitorSamplingRate(): Double {
        if (monitor_sampling_rate == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_MONITOR_SAMPLING_RATE, "0.005").let {
                monitor_sampling_rate = it?.toDouble()
            }
        }
        return monitor_sampling_rate ?: run { 0.005 }
    }

    fun isDxMonitorEnable(biz: String): Boolean {
        if (dx_monitor_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_DX_MONITOR_BIZ_LIST, "").let {
                dx_monitor_biz_list = it?.split(",")
            }
        }
        return dx_monitor_biz_list?.run { return contains(biz) } ?: run { false }
    }

    fun isNativeMonitorEnable(biz: String): Boolean {
        if (native_monitor_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_NATIVE_MONITOR_BIZ_LIST, "").let {
                native_monitor_biz_list = it?.split(",")
            }
        }
        return native_monitor_biz_list?.run { return contains(biz) } ?: run { false }
    }

    fun isSameItemNoBindEnable(biz: String): Boolean {
        if (same_item_no_bind_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_SAME_ITEM_NO_BIND_BIZ_LIST, "").let {
                same_item_no_bind_biz_list = it?.split(",")
            }
        }
        return same_item_no_bind_biz_list?.run { return contains(biz) } ?: run { false }
    }

    fun isCyberMonitorEnable(biz: String): Boolean {
        if (cyber_monitor_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_CYBER_MONITOR_BIZ_LIST, "").let {
                cyber_monitor_biz_list = it?.split(",")
            }
        }
        return cyber_monitor_biz_list?.run { return contains(biz) } ?: run { false }
    }

    fun isViewHolderCacheEnable(biz: String): Boolean {
        if (viewholder_cache_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_VIEWHOLDER_CACHE_BIZ_LIST, "").let {
                viewholder_cache_biz_list = it?.split(",")
            }
        }
        return viewholder_cache_biz_list?.run { return contains(biz) } ?: run { false }
    }

    /**
     * Returns true only when biz is listed and the two list sizes together stay within the
     * threshold. For example, with a threshold of 50, sizes 20 and 25 sum to 45 and return true,
     * while sizes 30 and 25 sum to 55 and return false.
     */
    fun isUIThreadDiff(biz: String, currentList: List<Any>, newList: List<Any>): Boolean {
        if (ui_thread_diff_biz_list == null) {
            CyberSharedPreferenceUtil.getString(CONFIG_KEY_UI_THREAD_DIFF_BIZ_LIST, "").let {
                ui_thread_diff_biz_list = it?.split(",")
            }
        }
        // Unlike the other checks, this run has no inner return, so the membership result is
        // combined with the size test instead of ending the function.
        return (ui_thread_diff_biz_list?.run { contains(biz) } ?: run { false }) && currentList.size + newList.size <= ui_thread_diff_threshold
    }

    /**
     * Needs no fallback because the field is non-null from object initialization and is only
     * replaced by updates.
     */
    fun isNativeTemplateHashIgnoreVersionAndUrl() :Boolean{

        return native_template_hash_ignore_version_and_url
    }

}
