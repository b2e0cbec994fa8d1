/*
 * Wraps one TBRefreshHeader.RefreshState, fixed at construction, as an event value.
 */
package com.alibaba.wireless.seller.home.homepage.component

import com.alibaba.wireless.seller.home.homepage.refresh.TBRefreshHeader

class SubPageRefreshEvent(val refreshState: TBRefreshHeader.RefreshState)
