/*
 * An event that carries the HomeTabType it concerns in tapType.
 */
package com.alibaba.wireless.seller.event

import com.alibaba.wireless.seller.home.bar.HomeTabType

class PageRefreshEvent(val tapType: HomeTabType)
