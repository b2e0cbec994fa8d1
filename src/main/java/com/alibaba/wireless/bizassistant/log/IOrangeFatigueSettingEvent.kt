/*
 * Callbacks for tracing the fatigue config string when it is fetched or updated, and each
 * per-scene lookup along with the whole map.
 */
package com.alibaba.wireless.bizassistant.log

interface IOrangeFatigueSettingEvent {
    /**
     * track 疲劳度配置拉取
     */
    fun trackFatigueFetch(fatigueConfig: String)

    /**
     * track 疲劳度配置更新
     */
    fun trackFatigueUpdate(fatigueConfig: String)

    /**
     * track 获取疲劳度
     */
    fun trackFatigueGet(sceneName: String, fatigueMap: MutableMap<String, Double>)
}
