/*
 * Holds the current home tab, starting at BAR_HOME; changes go only through updateCurTab.
 */
package com.alibaba.wireless.seller.home.bar

object HomeCurTabManager {

    @get:JvmStatic
    var curTab: HomeTabType = HomeTabType.BAR_HOME
        private set

    @JvmStatic
    fun updateCurTab(tabType: HomeTabType) {
        curTab = tabType
    }
}
