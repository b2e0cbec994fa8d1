/*
 * Holds a process-wide flag for showing the AI bar with description text, loaded lazily from
 * SharedPreferences and refreshed from user-info responses, notifying registered listeners when a
 * remote value differs from the in-memory one.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

import com.alibaba.wireless.net.NetResult
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.seller.util.SharePreferenceUtil
import com.alibaba.wireless.util.AppUtil

object AIBarWithDescConfig {
    /**
     * Null means not read yet; isShowAIBarWithDesc fills it from local storage on first call.
     */
    private var isShowWithDesc: Boolean? = null
    private val listeners: MutableSet<IAIBarDescChangeListener> = mutableSetOf()

    /**
     * 是否展示带文案的 AIBar
     */
    fun isShowAIBarWithDesc(): Boolean {
        if (isShowWithDesc == null) {
            isShowWithDesc = getConfigFromLocal()
        }
        return isShowWithDesc ?: false
    }

    fun registerListener(listener: IAIBarDescChangeListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: IAIBarDescChangeListener) {
        listeners.remove(listener)
    }

    private fun getConfigFromLocal(): Boolean {
        return SharePreferenceUtil.getValueWithKey(
            AppUtil.getApplication(),
            AI_BAR_WITH_DESC_CONFIG_FILE,
            "isShowWithDesc",
            false
        ) as? Boolean ?: false
    }

    /**
     * Failure clears only the in-memory flag, with no notification and no write, so the stored
     * value is read again after a process restart.
     */
    fun updateConfigRemote(result: NetResult?) {
        if (result == null || !result.isSuccess || result.data == null) {
            isShowWithDesc = false
            return
        }
        val data = result.data
        val config = (data as? HeaderResponse)?.data
        val withDesc = config?.sellerAppAiTabAb == true
        // Compares with the in-memory value, which may still be null: if the flag was never read,
        // false versus null still notifies listeners.
        if (withDesc != isShowWithDesc) {
            listeners.forEach { it.changeAIBarDescConfig(withDesc) }
        }
        isShowWithDesc = withDesc
        SharePreferenceUtil.putValueWithKey(
            AppUtil.getApplication(),
            AI_BAR_WITH_DESC_CONFIG_FILE,
            "isShowWithDesc",
            isShowWithDesc
        )
    }

}

const val AI_BAR_WITH_DESC_CONFIG_FILE = "aiBarWithDescConfig"
