package com.alibaba.wireless.cyber.v2.lifecycle

/**
 * Registration of native components, for one biz/subBiz or for every page.
 */
interface ICyberNativeLifecycle {

    val name: String

    fun onRegister(biz: String, subBiz: String?, key: String, supplier: Any)

    fun onRegister(key: String, supplier: Any)
}
