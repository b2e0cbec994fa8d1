package com.alibaba.wireless.seller.home.homepage.strategy

/**
 * When a home slider switches to its second page by itself: never, once per template after the
 * app starts, or on every show.
 */
enum class AutoSwitchCondition(val value: String) {
    NONE("none"),
    BOOT("boot"),
    SHOW("show")
}
