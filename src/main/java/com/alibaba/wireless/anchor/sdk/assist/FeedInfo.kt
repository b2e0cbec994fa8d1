/*
 * Plain bean for one feed, with every field nullable and null by default, so a partly filled
 * instance is valid. liveId is numeric, while startTime and feedAttribute are kept as text.
 */
package com.alibaba.wireless.anchor.sdk.assist

class FeedInfo {
    var advertUrl: String? = null
    var bizCode: String? = null
    var bizType: String? = null
    var coverImg: String? = null
    var extendInfo: String? = null
    var feedAttribute: String? = null
    var houseId: String? = null
    var liveDesc: String? = null
    var liveId: Long? = null
    var location: String? = null
    var loginId: String? = null
    var offerIds: String? = null
    var preOfferIds: String? = null
    var preType: Int? = null
    var sourceType: Int? = null
    var startTime: String? = null
    var status: Int? = null
    var tags: String? = null
    var title: String? = null
}
