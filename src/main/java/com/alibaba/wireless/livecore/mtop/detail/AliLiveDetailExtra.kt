package com.alibaba.wireless.livecore.mtop.detail

import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse

/**
 * The room's extra info (share URL and template, counts ...): the same data the room's extra-info
 * call answers (AnchorBusiness.requestLiveExtraInfo).
 */
typealias AliLiveDetailExtraData = AliLiveDetailExtraResponse.AliLiveDetailExtraData

/**
 * The live record of a feed detail: the detail's own live record type.
 */
typealias AliLiveVideoDO = AliLiveDetailData.LiveDetailData
