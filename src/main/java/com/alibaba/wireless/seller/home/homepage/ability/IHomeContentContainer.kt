/*
 * Lets a content container hand its ViewPager2 to a caller-supplied callback.
 */
package com.alibaba.wireless.seller.home.homepage.ability

import androidx.viewpager2.widget.ViewPager2

interface IHomeContentContainer {
    fun getViewPager(unit: (ViewPager2) -> Unit)
}
