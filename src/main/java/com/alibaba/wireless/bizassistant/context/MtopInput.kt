package com.alibaba.wireless.bizassistant.context

import kotlinx.serialization.Serializable

/*
 * 描述了请求一个mtop 接口所涉及到的一些信息：接口名、版本以及请求参数
 * */
@Serializable
data class MtopInput(
    val apiName:String? = "",
    val v:String? = "",
    val params:Map<String,String>? = null
)
