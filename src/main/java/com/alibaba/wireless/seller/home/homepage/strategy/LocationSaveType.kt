/*
 * Two location-save modes, each carrying a lowercase string value.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

enum class LocationSaveType(val value: String) {
    RESET("reset"),
    SAVE("save"),
}
