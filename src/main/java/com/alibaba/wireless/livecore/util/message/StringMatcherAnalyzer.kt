/*
 * Keyword analyzer that registers four filters in a fixed order and gives the types definition,
 * delay, lag and blackScreen a zero count and an empty message list. It then asks a remote gateway
 * for thresholds and keyword lists. The asynchronous response overwrites each filter's threshold
 * and keyList by list index, so the config keys are tied to the order in which the filters were
 * added. analyzeMessage runs every filter on each message, records hits, and fires onThreshold
 * when a type's count reaches its filter's threshold.
 */
package com.alibaba.wireless.livecore.util.message

import com.alibaba.wireless.cbukmmcommon.log.Log
import com.alibaba.wireless.cbukmmcommon.network.MtopUtil
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class StringMatcherAnalyzer: MessageAnalyzer() {
    init {
        // The config handler addresses filters by index: 0 definition, 1 delay, 2 lag, 3
        // blackScreen, so reordering these lines misassigns config.
        messageFilters.add(DefinitionMessageFilter())
        messageFilters.add(DelayMessageFilter())
        messageFilters.add(LagMessageFilter())
        messageFilters.add(BlackScreenMessageFilter())


        // Only types keyed here are counted; analyzeMessage looks these maps up by each filter's
        // type.
        feedbackCount["delay"] = 0
        feedbackCount["definition"] = 0
        feedbackCount["lag"] = 0
        feedbackCount["blackScreen"] = 0

        feedbackContent["delay"] = ArrayList()
        feedbackContent["definition"] = ArrayList()
        feedbackContent["lag"] = ArrayList()
        feedbackContent["blackScreen"] = ArrayList()


        // 拉取远程配置
        val map = mapOf(
            "fcGroup" to "cbu-fc-wireless",
            "fcName" to "livecomment",
            "serviceName" to "FeedbackThresholdService",
            "params" to "{}"
        )
        // The request is asynchronous, so until success runs the filters keep the threshold and
        // keyList they were built with.
        MtopUtil.request(
            "mtop.mbox.fc.common.gateway",
            "2.0",
            params = map,
            success = { response, data ->

                try {
                    // The data is expected to be an object with one entry per type, each holding
                    // thresholdCount and keywordList.
                    val jo = data?.data?.jsonObject
                    val lagJo = jo?.get("lag")
                    val definitionJo = jo?.get("definition")
                    val delayJo = jo?.get("delay")
                    val blackScreenJo = jo?.get("blackScreen")
                    // toString gives the element's JSON text. A number such as 5 parses, but a
                    // quoted "5" keeps its quotes and a missing key gives "null", and both make
                    // parseInt throw. Steps run in order and the catch keeps what was already set,
                    // so a bad delay threshold leaves only definition's threshold updated and
                    // every keyList unchanged.
                    messageFilters[0].threshold = Integer.parseInt(definitionJo?.jsonObject?.get("thresholdCount").toString())
                    messageFilters[1].threshold = Integer.parseInt(delayJo?.jsonObject?.get("thresholdCount").toString())
                    messageFilters[2].threshold = Integer.parseInt(lagJo?.jsonObject?.get("thresholdCount").toString())
                    messageFilters[3].threshold = Integer.parseInt(blackScreenJo?.jsonObject?.get("thresholdCount").toString())

                    // A missing keywordList makes the cast throw, which the catch below handles.
                    // Only primitive items are kept, as their unquoted content, so nested arrays
                    // or objects are skipped.
                    val definitionKeyList = mutableListOf<String>()
                    (definitionJo?.jsonObject?.get("keywordList") as JsonArray).forEach {
                        if (it is JsonPrimitive) {
                            definitionKeyList.add(it.content);
                        }
                    }
                    // The list is filled completely before it is assigned, so the filter never
                    // holds a partly built keyList.
                    messageFilters[0].keyList = definitionKeyList

                    val delayKeyList = mutableListOf<String>()
                    (delayJo?.jsonObject?.get("keywordList") as JsonArray).forEach {
                        if (it is JsonPrimitive) {
                            delayKeyList.add(it.content);
                        }
                    }
                    messageFilters[1].keyList = delayKeyList


                    val lagKeyList = mutableListOf<String>()
                    (lagJo?.jsonObject?.get("keywordList") as JsonArray).forEach {
                        if (it is JsonPrimitive) {
                            lagKeyList.add(it.content);
                        }
                    }
                    messageFilters[2].keyList = lagKeyList


                    val blackScreenKeyList = mutableListOf<String>()
                    (blackScreenJo?.jsonObject?.get("keywordList") as JsonArray).forEach {
                        if (it is JsonPrimitive) {
                            blackScreenKeyList.add(it.content);
                        }
                    }
                    messageFilters[3].keyList = blackScreenKeyList

                }catch (e :Exception) {
                    e.printStackTrace()
                    Log.loge(msg = "远程配置解析出错")
                }

            },
            failure = { _, _ -> }
        )



    }

    /**
     * Example with threshold 3: the first and second hits only warn. The third hit warns, then
     * onThreshold fires while three messages are stored, and the count goes back to 0.
     */
    override fun analyzeMessage(msg: String, callback: DataCallback) {
        messageFilters.apply {
            forEach {
                // A message may match several filters; each is handled on its own, in list order.
                it.interceptor(msg).apply {
                    if(this) {
                        callback.onWarning(it.type)
                        // The count and the stored messages are both reset at threshold.
                        feedbackContent[it.type]?.add(msg)
                        // The message is stored before this check, but a type missing from
                        // feedbackCount is never counted and so never reaches onThreshold.
                        if(feedbackCount[it.type]!=null) {
                            // 触发中断动作后对消息进行收集
                            feedbackCount[it.type] = feedbackCount[it.type]!! + 1
                            // Because the test is >=, a threshold of 0 or 1 fires on every hit.
                            if(feedbackCount[it.type]!! >= it.threshold) {
                                // The callback runs before the reset so that the listener can
                                // still read this type's stored messages.
                                callback.onThreshold(it.type)
                                feedbackCount[it.type] = 0;
                                feedbackContent[it.type]?.clear()
                            }
                        }
                    }
                }
            }
        }
    }
}
