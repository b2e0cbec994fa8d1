package com.alibaba.wireless.anchor.sdk.assist

/**
 * Request to start a live now: its title, cover, tags, offers and place.
 */
class ParamOfStartLiveFeed : IFcRequestParam {
    var coverImg: String? = null
    var title: String? = null
    var tags: String? = null
    var feedAttribute: String? = null
    var offerIds: String? = null
    var location: String? = null
    var desc: String? = null
    var extraInfo: String? = null
}
