/*
 * Builds Fc request payloads: wrapParam turns any IFcRequestParam bean into a fastjson JSONObject.
 * translate fills an existing ParamOfPreFeed in place, with the same mapping as
 * FcDataTranslator.translateParamOfPreFeed.
 */
@file:JvmName("FcRequestParamContainerKt")

package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.anchor.notice.CreatePreFeedParam

/**
 * Gives null when fastjson does not turn the bean into a JSONObject.
 */
fun wrapParam(param: IFcRequestParam) =
    JSON.toJSON(param)?.let {
        (it as? JSONObject)
    }

/**
 * Changes and returns the same receiver; sourceType defaults to 1 for Kotlin callers.
 */
fun ParamOfPreFeed.translate(param:CreatePreFeedParam,extraInfo:String?,sourceType:Int? = 1): ParamOfPreFeed {
    return this.also {
        it.coverImg = param.coverImg
        it.title = param.title
        it.tags = param.tags
        it.feedAttribute = param.feedAttribute
        it.preOfferIds = param.preOfferIds
        it.location = param.location
        it.startTime = param.startTime
        it.desc = param.desc
        it.sourceType = sourceType
        it.extraInfo = extraInfo
    }
}
