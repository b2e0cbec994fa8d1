/*
 * Extension helpers that read a NetResult: a generic fastjson conversion of the MTOP model, plus
 * the success flag and errorMsg from the MTOP data map. Any result whose data is not
 * MtopResponseData reads as false or "".
 */
@file:JvmName("FcDataTranslatorKt")

package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData
import com.alibaba.wireless.net.NetResult

/**
 * Inline and reified so that T::class is known at run time. A non-JSONObject model is passed on as
 * null, and a mapping exception is printed and becomes null.
 */
inline fun <reified T>NetResult.translate()  =
    ((data as? MtopResponseData)?.model as? JSONObject).let {
        try{
            JSONObject.toJavaObject(it, T::class.java)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }
fun NetResult.isFcSuccess(): Boolean {
    if(data !is MtopResponseData){
        return false
    }
    // True only when the "success" entry is the Boolean true; a missing entry or a string "true"
    // gives false.
    return ((data as MtopResponseData).data as HashMap<*, *>)["success"].let {
        it is Boolean && it
    }
}
fun NetResult.fcErrorMsg(): String{
    if(data !is MtopResponseData){
        return ""
    }
    // Returns "" when errorMsg is missing or is not a String.
    return ((data as MtopResponseData).data as HashMap<*, *>)["errorMsg"].let {
        it as? String
    }?:""
}
