/*
 * Listens through the sonic engine for an audio token and reports it to the ability framework's
 * callback. onExecuteWithData checks for an Activity and microphone permission, opens a fresh
 * engine, starts detection and schedules a timeout on a main-looper handler, then returns an empty
 * result at once. Tokens, detector errors, the timeout and exceptions all go through the private
 * callback helper. After the first finished or error result, that helper drops all further
 * results, clears pending handler messages and stops and releases the detector.
 */
package com.taobao.android.tbabilitykit.sonic

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import androidx.core.app.ActivityCompat
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.depdog.Dog
import com.taobao.android.abilitykit.AKAbilityError
import com.taobao.android.abilitykit.AKAbilityErrorResult
import com.taobao.android.abilitykit.AKAbilityExecuteResult
import com.taobao.android.abilitykit.AKAbilityFinishedResult
import com.taobao.android.abilitykit.AKAbilityRuntimeContext
import com.taobao.android.abilitykit.AKBaseAbility
import com.taobao.android.abilitykit.AKBaseAbilityData
import com.taobao.android.abilitykit.AKIAbilityCallback
import com.taobao.android.abilitykit.utils.JsonUtil
import com.tmall.wireless.sonic.EngineConfigure
import com.tmall.wireless.sonic.SonicDetector
import com.tmall.wireless.sonic.TMSonic
import com.tmall.wireless.sonic.tmsonic.NativeLib

class TAKSonicDetectAbility : AKBaseAbility<AKAbilityRuntimeContext>() {

    companion object {
        const val ERROR_CODE_TIMEOUT = 1
        const val ERROR_CODE_EXP = 2
        const val ERROR_CODE_NO_PERMISSION = 3
        const val ERROR_CODE_NULL_CTX = 4

        init {
            Dog.watch(354, "com.taobao.android:tb_ability_kit")
        }
    }

    /**
     * Set once a finished or error result is delivered; blocks later results until the next
     * execution resets it.
     */
    var mFinishCallback: Boolean = false

    /**
     * Set by a non-blank token so that the timeout reports success instead of code 1.
     */
    var mDetected: Boolean = false

    var mEngine: TMSonic? = null

    /**
     * Detector events are posted here so state and callbacks run on the main thread; it also holds
     * the timeout.
     */
    var mHandler: Handler? = null

    override fun onExecuteWithData(abilityData: AKBaseAbilityData?, abilityRuntimeContext: AKAbilityRuntimeContext, callback: AKIAbilityCallback): AKAbilityExecuteResult<*> {
        val params = abilityData?.params
        // Defaults are a 5000 ms timeout, no permission prompt and finishing after the first
        // token.
        val timeOut = JsonUtil.getInt(params, "timeout", 5000)
        val askPermission = JsonUtil.getBoolean(params, "askPermission", false)
        val detectOnce = JsonUtil.getBoolean(params, "detectOnce", true)
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val ctx = abilityRuntimeContext.context
        // Checking and requesting permission need an Activity, so any other context fails at once
        // with code 4.
        if (ctx !is Activity) {
            return AKAbilityErrorResult(AKAbilityError(ERROR_CODE_NULL_CTX, null))
        }
        val permissionCheck = ActivityCompat.checkSelfPermission(ctx, permissions[0])
        // When permission is missing, the call fails with code 3 unless askPermission is true. In
        // that case it requests permission with request code 10 and carries on without waiting for
        // the answer.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (!askPermission) {
                return AKAbilityErrorResult(AKAbilityError(ERROR_CODE_NO_PERMISSION, null))
            }
            //No permission,Ask for permission.
            ActivityCompat.requestPermissions(ctx, permissions, 10)
        }
        mFinishCallback = false
        mDetected = false
        mHandler = Handler(ctx.mainLooper)
        // Releases any detector left from an earlier execution before the new engine replaces it.
        mEngine?.detector?.relase()
        try {
            mEngine = TMSonic.open(ctx, null, EngineConfigure(EngineConfigure.EngineType.TMSONIC))
            NativeLib.getInstance().release()
            val detector = mEngine?.detector ?: return AKAbilityErrorResult(AKAbilityError(ERROR_CODE_EXP, "null engine"))
            detector.startDetect(object : SonicDetector.IDetectListener {
                override fun onDetected(token: String) {
                    if (token.isNotBlank()) {
                        mHandler?.post {
                            mDetected = true
                            val result = JSONObject(1)
                            result["token"] = token
                            // With detectOnce, a finished result ends the session. Otherwise an
                            // execute result keeps the session open, so later tokens are reported
                            // until the timeout.
                            callback(callback, CALLBACK_SUCCESS, if (detectOnce) AKAbilityFinishedResult(result) else AKAbilityExecuteResult(result))
                        }
                    }
                }

                override fun onDetectBegin() {

                }

                override fun onDetectEnd() {

                }

                override fun onDetectError(errorCode: Int, errorMsg: String) {
                    mHandler?.post {
                        callback(callback, CALLBACK_FAILURE, AKAbilityErrorResult(AKAbilityError(ERROR_CODE_EXP, "onDetectError, code=$errorCode, msg=$errorMsg")))
                    }
                }
            })
            // If a token was seen, the session finishes with an empty success result; if none was,
            // it fails with code 1. An earlier finishing result cancels this timeout through
            // removeCallbacksAndMessages.
            mHandler?.postDelayed({
                if (mDetected) {
                    callback(callback, CALLBACK_SUCCESS, AKAbilityFinishedResult())
                } else {
                    callback(callback, CALLBACK_FAILURE, AKAbilityErrorResult(AKAbilityError(ERROR_CODE_TIMEOUT, null)))
                }
            }, timeOut.toLong())
        } catch (e: Exception) {
            callback(callback, CALLBACK_FAILURE, AKAbilityErrorResult(AKAbilityError(ERROR_CODE_EXP, "e:${e.message}")))
        }

        // Outcomes arrive later through the callback.
        return AKAbilityExecuteResult<Any>(null)
    }

    /**
     * Example: with detectOnce false, two tokens give two execute results, then the timeout's
     * finished result sets the flag and tears the detector down.
     */
    private fun callback(callback: AKIAbilityCallback, nextTag: String, result: AKAbilityExecuteResult<*>) {
        if (mFinishCallback) return
        callback.callback(nextTag, result)
        if (result is AKAbilityFinishedResult || result is AKAbilityErrorResult) {
            mFinishCallback = true
            mHandler?.removeCallbacksAndMessages(null)
            mEngine?.detector?.run {
                stopDetect()
                relase()
            }
            mEngine = null
        }
    }
}
