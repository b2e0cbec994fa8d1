/*
 * Pairs an Event with an optional JSON payload, null by default.
 */
package com.alibaba.wireless.bobo.config

import com.alibaba.fastjson.JSONObject

data class BoBoEvent (
    val event: Event,
    val param: JSONObject? = null
)
