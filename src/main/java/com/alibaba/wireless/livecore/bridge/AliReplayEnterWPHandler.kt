/*
 * Lets a web page signal entry through the enterWP action, which stores true via
 * EnterWPDataCenter's putConfig and reports the call handled. params and callback are ignored, and
 * other actions return false.
 */
package com.alibaba.wireless.livecore.bridge

import android.taobao.windvane.jsbridge.WVCallBackContext

import com.alibaba.wireless.util.livecore.EnterWPDataCenter
import com.alibaba.wireless.windvane.AliWvApiPlugin

class AliReplayEnterWPHandler : AliWvApiPlugin() {

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        if (action == METHOD_ENTER_WP) {
            EnterWPDataCenter.getInstance().putConfig(true)
            return true
        }
        return false
    }

    companion object {
        private const val METHOD_ENTER_WP = "enterWP"
    }
}
