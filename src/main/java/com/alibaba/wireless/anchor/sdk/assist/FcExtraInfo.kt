/*
 * Integer live-status codes 1 to 4, the same numbers the FcLiveStatus entries take.
 */
package com.alibaba.wireless.anchor.sdk.assist

class FcExtraInfo {
    companion object{
        const val STATUS_PRE = 1 //预直播
        const val STATUS_LIVING = 2//直播中
        const val STATUS_REVIEW = 3//回看
        const val STATUS_DELETE = 4//删除回放
    }
}
