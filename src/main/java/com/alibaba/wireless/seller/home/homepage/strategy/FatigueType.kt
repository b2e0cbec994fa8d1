/*
 * Fatigue kinds, each tied to the string value it is matched by.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

enum class FatigueType(val value: String) {

    ONCE("once"),

    HOME_AND_MY_PAGE("homeAndMyPage"),

}
