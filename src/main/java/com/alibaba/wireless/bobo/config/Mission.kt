/*
 * Names the missions known to this package, each mapped to a string form. For every constant, that
 * string is its name written in camelCase. No code here looks constants up by value, so any string
 * matching has to happen where the value is read.
 */
package com.alibaba.wireless.bobo.config

/**
 * value is a var, and enum constants are single shared instances, so assigning it changes that
 * constant's string for the whole process.
 */
enum class Mission (var value: String) {
    GET_PREFER_EXPLAIN_OFFER("getPreferExplainOffer"),
    REFRESH_ANCHOR_OFFER_RANK_BOARD("refreshAnchorOfferRankBoard"),
    HIGHLIGHT_ANCHOR_REPLY("highlightAnchorReply"),
    DISMISS_ANCHOR_OFFER_RANK_BOARD("dismissAnchorOfferRankBoard"), /** 关闭商品投稿排行榜*/
    AWAY_FROM_KEYBOARD_WARNING("awayFromKeyboardWarning"), /** 展示挂机警告的页面*/

    AWAY_FROM_KEYBOARD_WARN_CLOSE("awayFromKeyboardWarnClose"), /** 关闭挂机将要惩罚的页面*/
    AWAY_FROM_KEYBOARD_PUNISHING("awayFromKeyboardPunishing"), /** 展示挂机正在惩罚页面*/
    AWAY_FROM_KEYBOARD_PUNISH_CLOSE("awayFromKeyboardPunishClose"), /** 关闭挂机正在惩罚页面*/
    SHOW_ANCHOR_FLOW_COUPON_ROCKET("showAnchorFlowCouponRocket"),
    SHOW_ANCHOR_AUDIT_STATE("showAnchorAuditState"), /** 主播审核机制*/
    GET_OFFER_EXPLAIN_POINT("getOfferExplainPoint"),
    SHOW_ANCHOR_FLOW_SMALL_ROCKET("showAnchorFlowSmallRocket") /* 主播端浮窗小火箭*/
}
