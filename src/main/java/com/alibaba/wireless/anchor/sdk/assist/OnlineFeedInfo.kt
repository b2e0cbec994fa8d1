package com.alibaba.wireless.anchor.sdk.assist

import mtopsdk.mtop.domain.IMTOPDataObject

/**
 * The live that the signed-in anchor has on air, if any.
 */
class OnlineFeedInfo : IMTOPDataObject {
    var feedId: String? = null
}
