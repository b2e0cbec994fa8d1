/*
 * Declares the controls a live-push controller offers: beauty settings, starting a push and moving
 * it through start, pause, resume, stop and destroy states, camera switching, access to its view
 * and push instance, an outer status listener, and item recognition with a result callback and the
 * items to recognize.
 */
package com.alibaba.wireless.anchor.media

import android.widget.RelativeLayout

import com.alibaba.wireless.anchor.IPushStatusListener
import com.taobao.living.api.TBConstants
import com.taobao.mira.core.context.modle.ItemInfo
import com.taobao.tblive_push.live.LivePushInstance

interface IAliLivePushCenter {
    fun enableBeauty(enable: Boolean)
    fun setFaceBeautyParams(type: TBConstants.BeautyType, enable: Boolean, value: Float)
    fun startById()
    fun moveToStartState()
    fun moveToPauseState()
    fun moveToResumeState()
    fun moveToStopState()
    fun moveToDestroyState()
    fun hasStopped(): Boolean
    fun stopLive()
    fun switchCamera()
    /**
     * Both may return null, so callers must handle a controller with no view or push instance.
     */
    fun getView(): RelativeLayout?
    fun attachSurfaceHolder()
    fun getLivePushInstance(): LivePushInstance?

    /**
     * 设置外层状态监听器
     */
    fun setOuterPushStatusListener(outerStatusListener: IPushStatusListener?)
    /**
     * 开关道具识别功能	true: 开启，false: 关闭
     */
    fun updateEnableItemRecognizer(enableItemRecognizer: Boolean);

    /**
     * 道具识别结果回调 (the older live screen sets it)
     */
    fun setRecognizerCallback(callback: IRecognizerCallback?)

    /**
     * 添加待识别的商品
     */
    fun addItems(items: List<ItemInfo>?)
}
