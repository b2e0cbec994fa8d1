/*
 * Derives home-page display options from the header response: presence of a tab list chooses the
 * home tab over the title container, and TP mode with a background image selects black icon
 * variants.
 */
package com.alibaba.wireless.seller.home.homepage.strategy

import android.graphics.drawable.Drawable
import android.text.TextUtils

import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.mtop.HeaderResponse
import com.alibaba.wireless.util.AppUtil

fun generateHomeDisplayConfig(model: HeaderResponse.HeaderResult): HomeDisplayConfig {
    val isShowHomeTab = model.tabList != null && model.tabList.size > 0
    // Black icons need both isTp and a non-empty authBackGroundUrlV3; otherwise the default
    // drawables are used.
    val isTp = model.isTp && !TextUtils.isEmpty(model.authBackGroundUrlV3)
    return HomeDisplayConfig(
        !isShowHomeTab,
        isShowHomeTab,
        AppUtil.getApplication().resources.getDrawable(if (isTp) R.drawable.icon_calender_black else R.drawable.icon_calender, null),
        AppUtil.getApplication().resources.getDrawable(if (isTp) R.drawable.icon_msg_setting_black else R.drawable.icon_msg_setting, null)
    )
}

data class HomeDisplayConfig(
    var isShowTitleContainer: Boolean,
    var isShowHomeTab: Boolean,
    var calenderDrawable: Drawable,
    var msgSettingDrawable: Drawable
)
