/*
 * Callback that receives the parameters, possibly null, for starting a live session.
 */
package com.alibaba.wireless.anchor.createlive.support.interfaces

import com.alibaba.wireless.anchor.createlive.support.LiveJumpInfo

interface IArtcStartCallback {
    fun startLiveWithParams(params: LiveJumpInfo?);
}
