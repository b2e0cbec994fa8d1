/*
 * Contract for publishing a live preview, either from raw form data or from a request that is
 * already built.
 */
package com.alibaba.wireless.anchor.createlive.support.delegate

import com.alibaba.wireless.anchor.createlive.support.utils.SharedInfoNew
import com.alibaba.wireless.anchor.notice.CreatePreFeedParam

interface IAdvanceLiveDelegate {

    fun createAdvance(info: VerifyInfo, sharedInfo: SharedInfoNew)

    fun sendAdvanceInfo(info: CreatePreFeedParam, sharedInfo: SharedInfoNew) {}

}
