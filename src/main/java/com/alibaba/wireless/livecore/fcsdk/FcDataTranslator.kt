/*
 * Reads the gateway result held in a NetResult. translate maps the MtopResponseData model JSON
 * onto the requested type, and isFcSuccess and fcErrorMsg read the success and errorMsg entries of
 * its data map.
 */
package com.alibaba.wireless.livecore.fcsdk

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetResult

/**
 *no.1 如果转换失败，会返回null
 * no.2 如果NetResult是失败，但是拿到的data是MtopResult，因为json数据结构的问题，也可以正常数去json mapping
 *      但是我们需要处理的是失败的逻辑，走本地缓存的数据，所以最好做一次isFcSuccess的判断
 */
inline fun <reified T: Any> NetResult.translate(): T? {
    val mtopData: MtopResponseData? = this.data as? MtopResponseData
    val modelData: JSONObject? = mtopData?.model as? JSONObject
    // Any exception from the fastjson mapping is printed and turned into null, so null means
    // either no model or a failed conversion.
    return try {
        JSONObject.toJavaObject(modelData, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 这里也注意没有登陆的判断
 */
fun NetResult.isFcSuccess(): Boolean {
    // Returns false when data is not MtopResponseData or the success entry is missing or not a
    // Boolean.
    if (this.data !is MtopResponseData) return false
    return ((this.data as MtopResponseData).data as HashMap<*,*>)["success"] as? Boolean ?: false
}

fun NetResult.fcErrorMsg(): String {
    if (this.data !is MtopResponseData) return ""
    return ((this.data as MtopResponseData).data as HashMap<*,*>)["errorMsg"] as? String ?: ""
}
