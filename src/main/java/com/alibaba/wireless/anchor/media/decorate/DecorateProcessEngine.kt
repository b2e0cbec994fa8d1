/*
 * Keeps one process-wide engine that registers decoration plugins, chiefly the touch paster, with
 * whichever backend it was built on: an IPluginSupport or a LivePushInstance. setInstance creates
 * the engine on its first call, getInstance returns it, and clearInstance drops it. Every plugin
 * method checks the plugin support first and falls back to the push instance. process() registers
 * the paster only when the decorate data carries paster data.
 */
package com.alibaba.wireless.anchor.media.decorate

import com.alibaba.wireless.anchor.compat.TouchPasterCompat
import com.alibaba.wireless.anchor.media.decorate.data.DecorateData
import com.taobao.living.api.TBLiveMediaPlugin
import com.taobao.taolive.sdk.utils.TaoLog
import com.taobao.tblive_push.live.LivePushInstance

class DecorateProcessEngine {

    private var mPluginSupport: IPluginSupport? = null
    private var mLivePushInstance: LivePushInstance? = null
    private var mDecorateData: DecorateData? = null

    companion object {
        private const val TAG = "DecorateProcessEngine"

        /**
         * Returns null until setInstance has run, and again after clearInstance.
         */
        fun getInstance(): DecorateProcessEngine? {
            return mInstance
        }

        /**
         * Only the first call builds the engine; later calls return the existing one and ignore
         * their arguments until clearInstance is called.
         */
        @Synchronized
        fun setInstance(pluginSupport: IPluginSupport?, decorateData: DecorateData?): DecorateProcessEngine {
            if (mInstance == null) {
                mInstance = DecorateProcessEngine(pluginSupport, decorateData)
            }
            return mInstance!!
        }

        @Synchronized
        fun setInstance(livePushInstance: LivePushInstance?, decorateData: DecorateData?): DecorateProcessEngine {
            if (mInstance == null) {
                mInstance = DecorateProcessEngine(livePushInstance, decorateData)
            }
            return mInstance!!
        }

        fun clearInstance() {
            mInstance = null
        }

        private var mInstance: DecorateProcessEngine? = null

        //  贴图插件注意不能混淆
        var PLUGIN_PASTER_NAME: String = TouchPasterCompat::class.java.name
    }

    /**
     * Each constructor fills exactly one backend and leaves the other null.
     */
    constructor(pluginSupport: IPluginSupport?, decorateData: DecorateData?) {
        mPluginSupport = pluginSupport
        mDecorateData = decorateData
    }

    constructor(livePushInstance: LivePushInstance?, decorateData: DecorateData?) {
        mLivePushInstance = livePushInstance
        mDecorateData = decorateData
    }

    /**
     * Shared by both registration paths; it only logs that the paster is ready.
     */
    private val mTouchReadyCallback: TouchPasterCompat.ITouchRdyCallback? = TouchPasterCompat.ITouchRdyCallback {
        TaoLog.Logi(
            TAG,
            "touchPasterCompat ready! let it go ~"
        )
    }


    fun process() {
        if (mPluginSupport != null) {
            registerPluginByPluginSupport()
        } else if (mLivePushInstance != null) {
            registerPluginByLivePush()
        }
    }

    /**
     * Returns the backend's result, or -1 when the engine has neither backend.
     */
    fun registerPlugin(name: String?, plugin: TBLiveMediaPlugin): Int? {
        return if (mPluginSupport != null) {
            mPluginSupport?.registerPlugin(name, plugin)
        } else if (mLivePushInstance != null) {
            mLivePushInstance?.registerLiveMediaPlugin(name, plugin)
        } else {
            -1
        }
    }

    /**
     * Does nothing when no backend is set.
     */
    fun unregisterPlugin(name: String?) {
        if (mPluginSupport != null) {
            mPluginSupport?.unregisterPlugin(name)
        } else if (mLivePushInstance != null) {
            mLivePushInstance?.unregisterLiveMediaPlugin(name)
        }
    }

    fun findPlugin(name: String?): TBLiveMediaPlugin? {
        return if (mPluginSupport != null) {
            mPluginSupport?.findPlugin(name)
        } else if (mLivePushInstance != null) {
            mLivePushInstance?.findLiveMediaPlugin(name)
        } else {
            null
        }
    }

    private fun registerPluginByPluginSupport() {
        if (mDecorateData?.mTouchPasterData != null) {
            val touchPasterCompat = TouchPasterCompat()
            // Registered under the paster class name, which is the string PLUGIN_PASTER_NAME holds
            // by default, so lookups by that constant find it.
            mPluginSupport?.registerPlugin(TouchPasterCompat::class.java.name, touchPasterCompat)
            // The ready callback is attached only after registration.
            touchPasterCompat.setITouchRdyCallback(mTouchReadyCallback)
        }
    }

    private fun registerPluginByLivePush() {
        if (mDecorateData?.mTouchPasterData != null) {
            val touchPasterCompat = TouchPasterCompat()
            mLivePushInstance?.registerLiveMediaPlugin(TouchPasterCompat::class.java.name, touchPasterCompat)
            touchPasterCompat.setITouchRdyCallback(mTouchReadyCallback)
        }
    }
}
