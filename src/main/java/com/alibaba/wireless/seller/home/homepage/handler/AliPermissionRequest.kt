/*
 * Lets H5 pages ask the user for album or camera permission. execute maps each action to a fixed
 * set of Android permission names, and requestPermissions builds and runs a PermissionUtil task
 * with a rationale text. The outcome arrives later in the grant or deny lambda. Both outcomes
 * answer through callbackSucess and differ only in the success and granted flags. callbackfail
 * with HY_EXCEPTION is used only when setting up the request throws.
 */
package com.alibaba.wireless.seller.home.homepage.handler

import android.Manifest
import android.os.Build
import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil
import com.taobao.message.uikit.permission.PermissionHelper
import com.taobao.runtimepermission.PermissionUtil

/**
 * WindVane 权限请求插件
 * 提供相册、相机权限请求的API给H5调用
 */
class AliPermissionRequest : BaseAliWvApiPlugin() {

    override fun execute(action: String?, params: String?, wvCallBackContext: WVCallBackContext?): Boolean {
        when (action) {
            "album" -> {
                handleAlbumPermission(wvCallBackContext)
                return true
            }
            "camera" -> {
                handleCameraPermission(wvCallBackContext)
                return true
            }
        }
        return false
    }

    /**
     * 处理相册权限请求
     */
    private fun handleAlbumPermission(wvCallBackContext: WVCallBackContext?) {
        try {
            // On Android 13 (TIRAMISU) and later, media access is split into image and video
            // permissions. Older releases use the single external-storage read permission.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            requestPermissions(permissions, "album", wvCallBackContext)
        } catch (e: Exception) {
            JSAPIUtil.callbackfail(wvCallBackContext, "HY_EXCEPTION")
        }
    }

    /**
     * 处理相机权限请求
     */
    private fun handleCameraPermission(wvCallBackContext: WVCallBackContext?) {
        try {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            requestPermissions(permissions, "camera", wvCallBackContext)
        } catch (e: Exception) {
            JSAPIUtil.callbackfail(wvCallBackContext, "HY_EXCEPTION")
        }
    }

    /**
     * 请求权限的通用方法
     */
    private fun requestPermissions(permissions: Array<String>, permissionType: String, wvCallBackContext: WVCallBackContext?) {
        try {
            val context = AppUtil.getApplication()
            // The type string only selects the rationale message and forms the business name. An
            // unknown type gets the generic message.
            val rationalMessage = when (permissionType) {
                "album" -> "当您想发送图片/视频消息时需要获取存储读取权限"
                "camera" -> "当您想拍照时需要获取相机权限" 
                else -> "需要获取相关权限"
            }
            
            // The business name becomes "h5_album" or "h5_camera". The callbacks run after execute
            // has returned, so this try only covers building and starting the task.
            PermissionUtil.buildPermissionTask(context, permissions)
                .setRationalStr(PermissionHelper.getRelationStr(context, permissions, rationalMessage))
                .setBizName("h5_$permissionType")
                .setShowRational(true)
                .setTaskOnPermissionGranted {
                    // 权限通过
                    val result = HashMap<String, Any>()
                    result["success"] = true
                    result["permissionType"] = permissionType
                    result["granted"] = true
                    JSAPIUtil.callbackSucess(wvCallBackContext, result)
                }
                .setTaskOnPermissionDenied {
                    // 权限被拒绝
                    val result = HashMap<String, Any>()
                    result["success"] = false
                    result["permissionType"] = permissionType
                    result["granted"] = false
                    JSAPIUtil.callbackSucess(wvCallBackContext, result)
                }
                .execute()
        } catch (e: Exception) {
            JSAPIUtil.callbackfail(wvCallBackContext, "HY_EXCEPTION")
        }
    }
}
