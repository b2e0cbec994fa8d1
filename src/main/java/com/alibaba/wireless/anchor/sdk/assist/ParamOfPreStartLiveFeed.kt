/*
 * Request parameters carrying a live id and an optional extra-info string.
 */
package com.alibaba.wireless.anchor.sdk.assist

class ParamOfPreStartLiveFeed : IFcRequestParam {
    var liveId: String? = null
    var extraInfo: String? = null
}
