/*
 * Carries extra live-room data as an MTOP data object: like and view counts, style data, an
 * in-progress lottery, a marketing URL, room type, house number and announcement details. Unlike
 * LiveDetail, these are Kotlin properties, so Java sees getters and setters rather than fields.
 */
package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.wireless.anchor.mtop.AliLiveDetailExtraResponse
import com.alibaba.wireless.livecore.bean.StyleData
import com.alibaba.wireless.livecore.core.MessageProviderExtend
import mtopsdk.mtop.domain.IMTOPDataObject

/**
 * 其他直播信息
 */
class LiveExtraInfo : IMTOPDataObject {
    var digNum: Int? = null
    var viewNum: Int? = null
    var styleDatas: ArrayList<StyleData>? = null
    var processingLottery: MessageProviderExtend.LotteryInnerData? = null
    var marketingUrl: String? = null
    var enableAutoDemand: Boolean? = null
    var liveRoomType: String? = null
    var liveAnnouncementModel: AliLiveDetailExtraResponse.AliLiveDetailExtraData.LiveAnnouncementModel? = null
    var houseNo:String? = null
}
