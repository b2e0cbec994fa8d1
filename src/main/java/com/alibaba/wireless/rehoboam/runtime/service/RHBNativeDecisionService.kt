/*
 * Reads a behavior-feature string from BufsTask and parses it into a JSON array of per-page
 * records. It fills in and normalizes their fields, then returns either all records or one record
 * picked by its position from the end. parseOriginFeature expects a JSON object whose "data" array
 * holds, as its first element, an array with "|"-separated keys at index 1 and "#"-separated
 * records at index 2. checkAndFormat then completes stay durations and converts field types. Every
 * public call fetches and parses again; nothing is cached.
 */
package com.alibaba.wireless.rehoboam.runtime.service

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.behavior.BehaviorManager
import com.alibaba.wireless.dai.bufstask.BufsTask

object RHBNativeDecisionService {

    /**
     * 获取特征列表
     */
    fun getFeatures(): JSONArray =
        BufsTask.getFeatureGenerated("rhb.decision.service", "RHBEngine", "")
            .parseOriginFeature().run {
                // The result is never null; when nothing parses, it is an empty array.
                return@run ifEmpty {
                    JSONArray()
                }
            }


    fun getFeatureWthScene(scene: String): JSONObject {
        return getFeatureWithSceneAndOffset(scene, 1)
    }

    /**
     * Counts back from the last record. With 4 records (lastIndex 3) and offset 1, a scene equal
     * to the last record's scene returns index 2; any other scene returns index 3. A matching
     * scene therefore steps back by offset, and a non-matching one by offset - 1.
     */
    fun getFeatureWithSceneAndOffset(scene: String, offset: Int): JSONObject {
        val allFeatures = BufsTask.getFeatureGenerated("rhb.decision.service", "RHBEngine", "")
            .parseOriginFeature()

        return if (allFeatures.isEmpty()) {
            JSONObject()
        } else if (scene == allFeatures.getJSONObject(allFeatures.lastIndex).getString("scene")) {
            // When the step would pass index 0, an empty object comes back instead.
            if (allFeatures.lastIndex - offset >= 0) allFeatures.getJSONObject(allFeatures.lastIndex - offset) else JSONObject()
        } else if (allFeatures.lastIndex - (offset - 1) >= 0) {
            allFeatures.getJSONObject(allFeatures.lastIndex - (offset - 1))
        } else {
            JSONObject()
        }
    }

    /**
     * 解析特征值，key以|分隔，一条特征以#分隔
     */
    private fun String?.parseOriginFeature(): JSONArray {
        // A null or empty string yields an empty array.
        if (TextUtils.isEmpty(this)) return JSONArray()
        val featureMap = JSON.parseObject(this)
        // A missing or non-array "data" yields an empty array.
        if (!featureMap.containsKey("data") || featureMap["data"] !is JSONArray) return JSONArray()
        val dataArray = featureMap.getJSONArray("data")
        if (dataArray.isEmpty()) return JSONArray()
        val data = dataArray.getJSONArray(0)
        // At least three entries are needed; index 0 is not read here.
        if (data.isEmpty() || data.size < 3) return JSONArray()
        val keyArray =
            data.getString(1).split("|")
        // The size only sets the initial capacity; the array starts empty.
        val featureArray = JSONArray(keyArray.size)
        // Example: keys "scene|enterTime|stayDur" and values "a|100|#b|250|" give the records
        // ["a","100",""] and ["b","250",""]. Kotlin's split keeps trailing empty strings, so a
        // blank stayDur still counts as a field.
        val allValuesStr = data.getString(2).split("#")
        allValuesStr.forEach {
            val featureMapItem = JSONObject()
            val featureItemStr =
                it.split("|")
            // A record whose field count differs from the key count is skipped.
            if (featureItemStr.size != keyArray.size) return@forEach
            for (i in keyArray.indices) {
                featureMapItem[keyArray[i]] = featureItemStr[i]
            }
            featureArray.add(featureMapItem)
        }
        checkAndFormat(featureArray)

        return featureArray
    }


    /**
     * 转化成特定的JSONArray数据格式
     */
    private fun checkAndFormat(featureList: JSONArray) {
        // The loop runs backward, so record i+1 is already converted when record i reads its
        // enterTime.
        for (i in featureList.indices.reversed()) {
            // The last record with no stayDur gets now minus its enterTime. Example: enterTime
            // 1000 at now 4000 gives "3000".
            if (i == featureList.lastIndex && TextUtils.isEmpty(featureList.getJSONObject(i).getString("stayDur"))) {
                featureList.getJSONObject(i).put(
                    "stayDur",
                    (System.currentTimeMillis() - featureList.getJSONObject(i)
                        .getString("enterTime")
                        .toLong()).toString()
                )
            }
            // Any other record gets the next record's enterTime minus its own, so 100 followed by
            // 250 gives 150. The last record was filled just above, so it never reads i+1.
            if (TextUtils.isEmpty(featureList.getJSONObject(i).getString("stayDur"))) {
                featureList.getJSONObject(i).put(
                    "stayDur",
                    featureList.getJSONObject(i + 1).getString("enterTime").toLong()
                            - featureList.getJSONObject(i).getString("enterTime").toLong()
                )
            }
            // enterTime and stayDur become Long and lastTapIndex becomes Int, defaulting to -1
            // when empty. Each record therefore needs numeric text in these fields, or parsing
            // throws.
            featureList.getJSONObject(i).apply {
                put("enterTime", featureList.getJSONObject(i).getString("enterTime").toLong())
                put("stayDur", featureList.getJSONObject(i).getString("stayDur").toLong())
                if (featureList.getJSONObject(i).getString("lastTapIndex").isNullOrEmpty()) {
                    put("lastTapIndex", "-1")
                }
                put("lastTapIndex", featureList.getJSONObject(i).getString("lastTapIndex").toInt())
            }

            // scene和fromScene做统一处理
            BehaviorManager.getInstance().getUnifyPageName(featureList.getJSONObject(i).getString("scene"))
                .also {
                    if (!TextUtils.isEmpty(it)) featureList.getJSONObject(i).apply {
                        put("scene", it)
                    }
                }

            BehaviorManager.getInstance().getUnifyPageName(featureList.getJSONObject(i).getString("fromScene"))
                .also {
                    if (!TextUtils.isEmpty(it)) featureList.getJSONObject(i).apply {
                        put("fromScene", it)
                    }
                }
        }
    }
}
