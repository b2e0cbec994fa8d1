/*
 * Typed view of a response whose data is a string-keyed map. The model getter reads the map's
 * "model" entry, or gives null when there is no data.
 */
package com.alibaba.wireless.anchor.sdk.assist

import com.alibaba.wireless.net.support.BaseResponse

class CommonFcResponse<T> : BaseResponse<HashMap<String, T>>() {
    var model: T? = null
        get() {
            return if (getData() != null) getData()["model"] else null
        }
}
