/*
 * Gives H5 pages the device's Android version details. A "check" action returns a map with the SDK
 * level and the release, codename and incremental strings from Build.VERSION. Other actions are
 * reported as unhandled.
 */
package com.alibaba.wireless.seller.home.homepage.handler

import android.os.Build
import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil

/**
 * WindVane 版本检查插件
 * 提供Android系统版本信息查询API给H5调用
 */
class AliVersionCheck : BaseAliWvApiPlugin() {

    override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        when (action) {
            "check" -> {
                handleVersionCheck(wvCallBackContext)
                return true
            }
        }
        return false
    }

    /**
     * 获取Android系统版本信息
     */
    private fun handleVersionCheck(wvCallBackContext: WVCallBackContext?) {
        try {
            // The map is serialized by the callback. sdkInt is an integer, for example 33 on
            // Android 13, and the other three values are strings.
            val result = HashMap<String, Any>()
            result["sdkInt"] = Build.VERSION.SDK_INT
            result["release"] = Build.VERSION.RELEASE
            result["codename"] = Build.VERSION.CODENAME
            result["incremental"] = Build.VERSION.INCREMENTAL
            
            JSAPIUtil.callbackSucess(wvCallBackContext, result)
        } catch (e: Exception) {
            JSAPIUtil.callbackfail(wvCallBackContext, "HY_EXCEPTION")
        }
    }
}
