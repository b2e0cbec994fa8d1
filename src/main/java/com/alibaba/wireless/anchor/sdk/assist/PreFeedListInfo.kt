/*
 * MTOP data object holding a list of FeedInfo entries and a count.
 */
package com.alibaba.wireless.anchor.sdk.assist

import mtopsdk.mtop.domain.IMTOPDataObject

class PreFeedListInfo : IMTOPDataObject {
    var feedList: List<FeedInfo>? = null
    var count: Int? = null
}
