/*
 * Carries an event name and optional JSON parameters, posted on the shared BizAssistantEventCenter
 * bus.
 */
package com.alibaba.wireless.bizassistant.event

import com.alibaba.fastjson.JSONObject

class BizAssistantEvent(val eventName: String, val eventParams: JSONObject? = null)
