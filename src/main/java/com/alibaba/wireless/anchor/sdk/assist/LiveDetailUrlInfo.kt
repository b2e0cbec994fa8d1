/*
 * One named playback entry in LiveDetail.liveUrlList, pairing a code level with FLV, HLS, RTMP and
 * H.265 addresses; all fields are null by default.
 */
package com.alibaba.wireless.anchor.sdk.assist

class LiveDetailUrlInfo {
    @JvmField
    var codeLevel: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var flvUrl: String? = null
    @JvmField
    var hlsUrl: String? = null
    @JvmField
    var rtmpUrl: String? = null
    @JvmField
    var h265RtmpUrl: String? = null
    @JvmField
    var h265FlvUrl: String? = null

}
