/*
 * Writes a debug line for each native registration, naming biz, subBiz and key in the first form
 * and only the key in the second, while debug logging is on.
 */
package com.alibaba.wireless.cyber.v2.common

import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.cyber.v2.config.CyberConfigCenter
import com.alibaba.wireless.cyber.v2.lifecycle.ICyberNativeLifecycle

/**
 * Logs each native component registration to CyberLog.
 */
internal class LogNativeLifecycle : ICyberNativeLifecycle {

    private fun needLog(): Boolean {
        // Unlike page lifecycles, which look up their own biz, native registrations look up the
        // shared GLOBAL_NATIVE_BIZ key in the debug-log config.
        return Global.isDebug() || isDebugOpen() || CyberConfigCenter.isDebugLogEnable(GLOBAL_NATIVE_BIZ)
    }

    override fun onRegister(biz: String, subBiz: String?, key: String, supplier: Any) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: biz=$biz, subBiz=$subBiz, key=$key, supplier=$supplier")
    }

    override fun onRegister(key: String, supplier: Any) {
        if (!needLog()) {
            return
        }
        CyberLog.d("onRegister: key=$key, supplier=$supplier")
    }

    override val name: String
        get() = "LogNativeLifecycle"
}
