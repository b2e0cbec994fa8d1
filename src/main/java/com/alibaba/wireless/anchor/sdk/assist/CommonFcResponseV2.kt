/*
 * Response whose data is an untyped map, with a public setter for that map. getModel takes the
 * "model" entry only when it is a fastjson JSONObject, turns it back into JSON text and parses
 * that text again. The result is cast to T; with no data it returns null.
 */
package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.net.support.BaseResponse

class CommonFcResponseV2<T> : BaseResponse<HashMap<*, *>>() {
    fun setData(source: HashMap<*, *>) {
        this.data = source;
    }
    fun getModel():T?{
        val data = this.data?: return null
        return JSON.parse((data["model"] as? JSONObject)?.toJSONString()) as? T
    }
}
