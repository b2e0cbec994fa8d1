/*
 * Plain mutable data holder pairing an integer level and name with nullable FLV, HLS, RTMP and
 * H.265 stream URLs and a definition string, usable as an MTOP data object and serializable.
 */
package com.alibaba.wireless.livecore.mtop.detail

import java.io.Serializable
import mtopsdk.mtop.domain.IMTOPDataObject

data class StreamQualitySelection(
    var codeLevel: Int = 0,
    var name: String? = null,
    var flvUrl: String? = null,
    var h265Url: String? = null,
    var hlsUrl: String? = null,
    var rtmpUrl: String? = null,
    var h265FlvUrl: String? = null,
    var h265RtmpUrl: String? = null,
    var definition: String? = null
) : IMTOPDataObject, Serializable
