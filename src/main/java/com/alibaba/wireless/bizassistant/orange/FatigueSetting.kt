/*
 * Keeps a per-scene fatigue map filled from an OrangeConfig namespace that holds a JSON object of
 * scene names to numbers. initFatigueOrange reads the config once and caches the raw string, then
 * registers a listener whose callbacks reread the config and parse it straight into the map. The
 * cached string is parsed on the first getFatigue call. Each fetch, update and lookup is reported
 * through BATraceImpl.
 */
package com.alibaba.wireless.bizassistant.orange

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.wireless.bizassistant.log.BATraceImpl
import com.taobao.orange.OrangeConfig
import java.util.concurrent.atomic.AtomicBoolean

object FatigueSetting {

    private const val FATIGUE_SETTING_NAMESPACE = "seller_biz_assistant_fatigue_settings"
    private const val FATIGUE_SETTING_DEFAULT_KEY = "default"

    private const val DEFAULT_FATIGUE = 1.0
    /**
     * Three pages start at 1.0; config keys overwrite or add entries, and none are ever removed.
     */
    private val fatigueMap = mutableMapOf<String, Double>()
        .apply {
            this["Page_Sycm1688ComMsWirelessHome"] = DEFAULT_FATIGUE
            this["Page_Menu_Wangwang"] = DEFAULT_FATIGUE
            this["Seller_Page_Home"] = DEFAULT_FATIGUE
        }
    private var fatigueConfigJson = ""
    private val mapInit = AtomicBoolean(false)

    fun initFatigueOrange() {
        fetchOrangeSettings()
        registerOrangeConfigChangeListener()
    }

    private fun fetchOrangeSettings() {
        val fatigueConfig: String =
            OrangeConfig.getInstance().getCustomConfig(FATIGUE_SETTING_NAMESPACE, null) ?: ""
        BATraceImpl.trackFatigueFetch(fatigueConfig)
        // An empty config keeps the earlier cached string.
        if (!TextUtils.isEmpty(fatigueConfig)) {
            this.fatigueConfigJson = fatigueConfig
        }
    }

    private fun updateOrangeSettings() {
        val fatigueConfig: String =
            OrangeConfig.getInstance().getCustomConfig(FATIGUE_SETTING_NAMESPACE, null) ?: ""
        BATraceImpl.trackFatigueUpdate(fatigueConfig)
        updateFatigueMap(fatigueConfig)
    }

    private fun registerOrangeConfigChangeListener() {
        OrangeConfig.getInstance()
            .registerListener(
                arrayOf(FATIGUE_SETTING_NAMESPACE),
                { _: String?, _: Map<String, String>? -> updateOrangeSettings() },
                true
            )
    }

    private fun updateFatigueMap(fatigueData: String) {
        if (!TextUtils.isEmpty(fatigueData)) {
            val data = JSON.parseObject(fatigueData)
            if (data != null && data.isNotEmpty()) {
                for (key in data.keys) {
                    val value: Double = data.getDouble(key)
                    fatigueMap[key] = value
                }
            }
        }
        // This is set even when nothing was parsed, so afterwards getFatigue stops parsing the
        // cached string.
        mapInit.set(true)
    }

    fun getFatigue(sceneName: String): Double {
        if (!mapInit.get()) {
            updateFatigueMap(fatigueConfigJson)
        }
        BATraceImpl.trackFatigueGet(sceneName, fatigueMap)
        // With config {"default":0.5,"Seller_Page_Home":2}, Seller_Page_Home gives 2.0 and any
        // other scene gives 0.5; without a default key, an unknown scene gives 1.0.
        return fatigueMap[sceneName] ?: (fatigueMap[FATIGUE_SETTING_DEFAULT_KEY] ?: DEFAULT_FATIGUE)
    }
}
