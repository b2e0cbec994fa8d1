/*
 * MTOP data object giving whether a pre-feed exists, its FeedInfo and a consumable flag.
 */
package com.alibaba.wireless.anchor.sdk.assist

import mtopsdk.mtop.domain.IMTOPDataObject

class ValidFeedInfo : IMTOPDataObject {
    var hasPreFeed: Boolean? = null
    var feedModel : FeedInfo? = null
    var consumableFeed : Boolean? = null
}
