package com.alibaba.wireless.anchor.sdk.assist

/**
 * Request of a live preview (notice): when it starts, its title, cover, tags, offers and place.
 */
class ParamOfPreFeed : IFcRequestParam {
    var coverImg: String? = null
    var title: String? = null
    var tags: String? = null
    var feedAttribute: Int? = null
    var preOfferIds: String? = null
    var location: String? = null
    var startTime: Long? = null
    var desc: String? = null
    var sourceType: Int? = null
    var extraInfo: String? = null
}
