/*
 * Exposes a "check" action to H5 pages that reports whether each of several Android permissions is
 * already granted. execute routes "check" to handlePermissionCheck, which validates the JSON
 * params, splits the '#'-joined permission list and asks PermissionHelper for each status. The
 * outcome goes back through the WindVane callback as a name-to-boolean map. Bad input fails with
 * HY_PARAM_ERR, and any thrown exception fails with HY_EXCEPTION.
 */
package com.alibaba.wireless.seller.home.homepage.handler

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.permission.PermissionHelper
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil

/**
 * WindVane 权限检查插件
 * 提供权限查询、检查等API给H5调用
 */
class AliPermissionCheck : BaseAliWvApiPlugin() {

    override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        // Returning false for any other action tells WindVane this plugin did not handle it.
        when (action) {
            "check" -> {
                handlePermissionCheck(params, wvCallBackContext)
                return true
            }
        }
        return false
    }

    /**
     * 检查多个权限状态
     * 参数格式: {"permissions": "permission1#permission2"}
     */
    private fun handlePermissionCheck(params: String?, wvCallBackContext: WVCallBackContext?) {
        try {
            // A null or empty params string fails fast, before JSON parsing is attempted.
            if (TextUtils.isEmpty(params)) {
                JSAPIUtil.callbackfail(wvCallBackContext, "HY_PARAM_ERR")
                return
            }

            val jsonObject = JSON.parseObject(params)
            if (jsonObject.isEmpty()) {
                JSAPIUtil.callbackfail(wvCallBackContext, "HY_PARAM_ERR")
                return
            }

            // The key must be present, but its value is not checked for blankness here. A null
            // value throws on contains below and ends in HY_EXCEPTION.
            val hasPermission = jsonObject.containsKey("permissions")
            if (!hasPermission) {
                JSAPIUtil.callbackfail(wvCallBackContext, "HY_PARAM_ERR")
                return
            }

            val permissions = jsonObject.getString("permissions")
            val resultMap = HashMap<String, Boolean>()
            
            // 分割多个权限
            val permissionArray = if (permissions.contains("#")) {
                permissions.split("#".toRegex()).toTypedArray()
            } else {
                arrayOf(permissions)
            }
            
            // 检查权限状态
            val permissionResults = PermissionHelper.checkPermissions(AppUtil.getApplication(), permissionArray)
            
            // 转换结果格式
            for ((key, value) in permissionResults) {
                resultMap[key] = value
            }
            
            JSAPIUtil.callbackSucess(wvCallBackContext, resultMap)
        } catch (e: Exception) {
            JSAPIUtil.callbackfail(wvCallBackContext, "HY_EXCEPTION")
        }
    }
}
