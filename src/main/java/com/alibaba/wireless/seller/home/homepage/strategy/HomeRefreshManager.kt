/*
 * Keeps per-scene refresh flags and one shared flag for returning from a second page, all held in
 * this singleton for the process lifetime. Callers record events, read them back through
 * needRefresh and isReturnFromSecondPage, then call reset.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

import java.util.LinkedHashMap

object HomeRefreshManager {
    private val refreshActionRecord: MutableMap<String, Boolean?> =
        LinkedHashMap()

    private var hasReturnFromSecondPageRecord: Boolean? = null

    /**
     * 记录用户是否刷新过页面
     */
    @JvmStatic
    fun recordOnceRefresh(sceneName: String?) {
        if (sceneName == null) {
            return
        }
        refreshActionRecord[sceneName] = true
    }

    @JvmStatic
    fun recordOnceReturnFromSecondPage() {
        hasReturnFromSecondPageRecord = true
    }

    @JvmStatic
    fun isReturnFromSecondPage(): Boolean? {
        return hasReturnFromSecondPageRecord
    }

    @JvmStatic
    fun needRefresh(sceneName: String?): Boolean? {
        if (sceneName == null) {
            return false
        }

        // An unrecorded scene yields false, so needRefresh is true only after recordOnceRefresh
        // for that name and before its reset.
        if (!refreshActionRecord.containsKey(sceneName)) {
            return false
        }

        return refreshActionRecord[sceneName]
    }


    @JvmStatic
    fun reset(sceneName: String?) {
        // The second-page flag is global, so resetting any scene, or passing null, also clears it.
        refreshActionRecord.remove(sceneName)
        hasReturnFromSecondPageRecord = null
    }
}
