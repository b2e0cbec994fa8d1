/*
 * Requests one Android runtime permission named in the ability data and shows the data's message
 * as the rationale. The outcome is reported only through the callback, never through the return
 * value. A granted or a denied permission both arrive as CALLBACK_SUCCESS with "result" set to
 * "authorized" or "denied". A Throwable raised while building or executing the task becomes
 * CALLBACK_FAILURE with code "3". The Builder ignores its data and returns a new instance on each
 * build.
 */
package com.taobao.android.abilitykit.ability

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.depdog.Dog
import com.taobao.android.abilitykit.AKAbilityExecuteResult
import com.taobao.android.abilitykit.AKAbilityFinishedResult
import com.taobao.android.abilitykit.AKBaseAbility
import com.taobao.android.abilitykit.AKBaseAbilityData
import com.taobao.android.abilitykit.AKIAbilityCallback
import com.taobao.android.abilitykit.AKIBuilderAbility
import com.taobao.android.abilitykit.AKUIAbilityRuntimeContext
import com.taobao.runtimepermission.PermissionUtil

class RequestPermissionAbility : AKBaseAbility<AKUIAbilityRuntimeContext>() {

    companion object {
        init {
            Dog.watch(18, "com.taobao.android:ability_kit")
        }

        const val REQUESTPERMISSION = "9066184681639157315"
        /**
         * The data gives the short permission name, and this prefix is prepended to it. For
         * example, "CAMERA" becomes "android.permission.CAMERA".
         */
        const val PRE_PERMISSION = "android.permission."
    }
    override fun onExecuteWithData(
        abilityData: AKBaseAbilityData?,
        abilityRuntimeContext: AKUIAbilityRuntimeContext,
        akiAbilityCallback: AKIAbilityCallback?
    ): AKAbilityExecuteResult<*> {

        // With null data no request is made and no callback fires; the caller only gets the empty
        // result.
        abilityData?.let {
            val permission = it.getString("permission")
            val message = it.getString("message")
            val permissions = arrayOf(PRE_PERMISSION + permission)
            try {
                PermissionUtil.buildPermissionTask(abilityRuntimeContext.context, permissions)
                    .setShowRational(true)
                    .setBizName("ability-kit")
                    .setRationalStr(message)
                    .setTaskOnPermissionGranted(object : Runnable {
                        override fun run() {
                            val result = JSONObject()
                            result.put("result", "authorized")
                            akiAbilityCallback?.callback(CALLBACK_SUCCESS, AKAbilityFinishedResult(result))
                        }
                    })
                    .setTaskOnPermissionDenied(object : Runnable {
                        override fun run() {
                            val result = JSONObject()
                            result.put("result", "denied")
                            // Denial is also reported as success, so callers must read the
                            // "result" field to tell the two outcomes apart.
                            akiAbilityCallback?.callback(CALLBACK_SUCCESS, AKAbilityFinishedResult(result))
                        }
                    })
                    .execute()
            } catch (t: Throwable) {
                // The exception text goes into "message" so the caller can see why the request
                // could not start.
                val result = JSONObject()
                result["code"] = "3"
                result["message"] = t.toString()
                akiAbilityCallback?.callback(CALLBACK_FAILURE, AKAbilityFinishedResult(result))
            }
        }
        // This empty result is returned straight away for every call, before the permission
        // outcome is known.
        return AKAbilityFinishedResult()
    }

    class Builder : AKIBuilderAbility<Any> {

        companion object {
            init {
                Dog.watch(18, "com.taobao.android:ability_kit")
            }
        }

        override fun build(data: Any?): RequestPermissionAbility {
            return RequestPermissionAbility()
        }
    }
}
