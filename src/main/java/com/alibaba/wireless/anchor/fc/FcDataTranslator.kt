/*
 * Extension functions that read an MTOP network result. translate converts the model of an
 * MtopResponseData into a requested type, while isFcSuccess and fcErrorMsg read the success and
 * errorMsg entries from its data map.
 */
package com.alibaba.wireless.anchor.fc

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetResult

/**
 * The reified T lets T::class.java be used here. Any exception during conversion is printed, and
 * null is returned.
 */
inline fun <reified T> NetResult.translate(): T? {
    var result: T? = null
    val mtopResponse = data as? MtopResponseData
    val json = mtopResponse?.model as? JSONObject
    try {
        result = JSONObject.toJavaObject(json as JSON?, T::class.java)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return result
}


fun NetResult.isFcSuccess(): Boolean {
    val data = this.data
    if (data is MtopResponseData) {
        val success = (data.data as java.util.HashMap<*, *>)["success"]
        if (success is Boolean) {
            return success
        }
    }
    return false
}

fun NetResult.fcErrorMsg(): String {
    val data = this.data
    if (data is MtopResponseData) {
        val errorMsg = (data.data as java.util.HashMap<*, *>)["errorMsg"]
        if (errorMsg is String) {
            return errorMsg
        }
    }

    return ""
}
