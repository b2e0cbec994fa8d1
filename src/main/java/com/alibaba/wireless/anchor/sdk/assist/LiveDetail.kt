/*
 * Holds the details of one live session as an MTOP data object: title, cover, start time, stream
 * addresses for several protocols, identifiers, and status and push flags. Every field starts as
 * null, so readers must handle absent values. @JvmField makes each one a plain public field for
 * Java callers, with no getters or setters.
 */
package com.alibaba.wireless.anchor.sdk.assist

import mtopsdk.mtop.domain.IMTOPDataObject

class LiveDetail : IMTOPDataObject {
    @JvmField
    var title: String? = null
    @JvmField
    var coverImg: String? = null
    @JvmField
    var startTime: Long? = null
    @JvmField
    var flvLiveUrl: String? = null
    @JvmField
    var hlsLiveUrl: String? = null
    @JvmField
    var rtmpUrl: String? = null
    @JvmField
    var rtcLiveUrl: String? = null
    @JvmField
    var location: String? = null
    @JvmField
    var liveId: String? = null
    @JvmField
    var status: Int? = null
    @JvmField
    var replayUrl: String? = null
    @JvmField
    var feedId: String? = null
    @JvmField
    var houseNo: String? = null
    @JvmField
    var topic: String? = null
    @JvmField
    var loginId: String? = null
    @JvmField
    var memberId: String? = null
    @JvmField
    var rtp: Boolean? = null

    /**
     * 直播间状态
     */
    @JvmField
    var roomStatus: Short? = null
    @JvmField
    var inputCodeLevel: String? = null
    @JvmField
    var inputStreamUrl: String? = null
    @JvmField
    var pullStreamUrl: String? = null
    @JvmField
    var artpUrl: String? = null
    @JvmField
    var artcUrl: String? = null
    @JvmField
    var bfrtcUrl: String? = null
    @JvmField
    var streamStatus: Int? = null
    /**
     * One LiveDetailUrlInfo per entry, each pairing a code level and name with its own set of
     * stream addresses; null when the server sends no list.
     */
    @JvmField
    var liveUrlList: List<LiveDetailUrlInfo>? = null
    @JvmField
    var feedAttribute: String? = null
    @JvmField
    var platform: Int? = null
    @JvmField
    var h265Push: Boolean? = null
}
