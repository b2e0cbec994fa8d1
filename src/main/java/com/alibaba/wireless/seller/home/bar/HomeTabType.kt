/*
 * Lists the home bar tabs; each constant's value equals its own name.
 */
package com.alibaba.wireless.seller.home.bar

enum class HomeTabType(val value: String) {
    /**
     * 首页
     */
    BAR_HOME("BAR_HOME"),
    BAR_WW("BAR_WW"),
    BAR_THIRD("BAR_THIRD"),
    BAR_STUDY("BAR_STUDY"),
    BAR_MY_PAGE("BAR_MY_PAGE"),
    BAR_AI("BAR_AI"),

}
