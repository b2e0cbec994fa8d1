package com.alibaba.wireless.anchor.sdk.assist

//直播的几种状态
enum class FcLiveStatus(status: Int) {
    /**
     * status is not stored as a property; ordinal is one lower, e.g. STATUS_PRE 0.
     */
    STATUS_PRE(1),  // 预直播
    STATUS_LIVING(2), // 直播中
    STATUS_REVIEW(3), // 回看
    STATUS_DELETE(4) // 删除回放
}
