/*
 * Holds the string keys for tracking on the live-start flow: three page codes, click event names
 * for the broadcast page and the forecast page, and two duration trace names. The object has no
 * behavior of its own. Callers use these strings, so changing a string value changes the key
 * itself, whereas renaming a constant only changes Kotlin references.
 */
package com.alibaba.wireless.anchor.createlive.track

object LiveTrackInfo {
    // 开播的页面code
    const val PAGE_LIVE_STATION = "liveAnchorStationBeta"//主播开播主页
    const val PAGE_LIVE_CREATE_BETA = "LiveStartBeta"//导播开播页
    const val PAGE_LIVE_ADVANCE_BETA = "LiveAdvanceBeta"//导播直播间

    /**
     * Keys in this group share the broadcast_page_ prefix and mirror the forecast_page_ group
     * below, which has parallel cover, title, view and item-adding entries.
     */
    const val BROADCAST_PAGE_ENTRANCE_CLICK = "broadcast_page_entrance_click" //开播页入口点击

    const val BROADCAST_PAGE_CLICK = "broadcast_page_click" //开播页点击

    /**
     * From here on most keys are plain vals, not const, so they are read at runtime through the
     * object instead of being inlined, and they cannot be used where a compile-time constant is
     * required.
     */
    val BROADCAST_PAGE_COVER_ENTRACE_CLICK = "broadcast_page_cover_entrance_click" //开播页封面上传点击

    val BROADCAST_PAGE_COVER_HISTORY_CLICK = "broadcast_page_cover_history_click" //开播页封面上传历史点击

    val BROADCAST_PAGE_COVER_ALBUM_CLICK = "broadcast_page_cover_album_click" //开播页封面上传历-相册点击

    val BROADCAST_PAGE_COVER_CAMERA_CLICK = "broadcast_page_cover_camera_click" //开播页封面上传历-拍照点击

    val BROADCAST_PAGE_COVER_RULE_CLICK = "broadcast_page_cover_rule_click" //开播页面封面规则跳转

    val BROADCAST_PAGE_TITLE_ENTRANCE_CLICK = "broadcast_page_title_entrance_click" //开播页面标题智能推荐点击

    val BROADCAST_PAGE_TITLE_HISTORY_CLICK = "broadcast_page_title_history_click" //开播页面标题历史修改

    val BROADCAST_PAGE_VIEW_ENTRANCE_CLICK = "broadcast_page_view_entrance_click" //公开现点击

    val BROADCAST_PAGE_OPENVIEW_CLICK = "broadcast_page_openview_click" //公开现直播切换

    val BROADCAST_PAGE_PRIVATEVIEW_CLICK = "broadcast_page_privateview_click" //私密现直播切换

    val BROADCAST_PAGE_OVERTURN_CLICK = "broadcast_page_overturn_click" //横竖屏切换

    val BROADCAST_PAGE_BEAUTY_ENTRANCE_CLICK = "broadcast_page_beauty_enrtance_click" //美颜主题点击

    val BROADCAST_PAGE_ITEM_ADDING_ENTRANCE_CLICK = "broadcast_page_item_adding_entrance_click" //添加宝贝入口

    val BROADCAST_PAGE_SHARE_ENTRANCE_CLICK = "broadcast_page_share_enrance_click" //分享点击

    /**
     * Unlike the other broadcast keys, this one ends in _start rather than _click.
     */
    val BROADCAST_PAGE_LIVE_START = "broadcast_page_live_start" //开播

//*****************************预告**************************************

    const val FORECAST_PAGE_ENTRANCE_CLICK = "forecast_page_entrance_click" //预告页面入口点击

    /**
     * Only the first three forecast keys are const; the rest are plain vals like most of the
     * broadcast group.
     */
    const val FORECAST_PAGE_CLICK = "forecast_page_click" //预告页面主页面点击

    const val FORECAST_PAGE_COVER_ENTRANCE_CLICK = "forecast_page_cover_entrance_click" //预告页面封面上传

    val FORECAST_PAGE_COVER_HISTORY_CLICK = "forecast_page_cover_history_click" //预告页面封面上传-历史
    val FORECAST_PAGE_COVER_ALBUM_CLICK = "forecast_page_cover_album_click" //预告页面封面上传-相册

    val FORECAST_PAGE_COVER_CAMERA_CLICK = "forecast_page_cover_camera_click" //预告页面封面上传-相机

    val FORECAST_PAGE_COVER_RULE_CLICK = "forecast_page_cover_rule_click" //预告页面封面上传-规则跳转

    val FORECAST_PAGE_TITLE_ENTRANCE_CLICK = "forecast_page_title_entrance_click" //预告页面标题智能推荐

    val FORECAST_PAGE_TITLE_HISTORY_CLICK = "forecast_page_title_history_click" //预告页面标题历史修改

    val FORECAST_PAGE_VIEW_ENTRANCE_CLICK = "forecast_page_view_entrance_click" //公开性选择---公开现

    val FORECAST_PAGE_OPENVIEW_CLICK = "forecast_page_openview_click" //公开性选择---公开现直播

    val FORECAST_PAGE_PRIVATEVIEW_CLICK = "forecast_page_privateview_click" //公开性选择---私密现直播

    /**
     * The schedule key and the succeed-start key below have no broadcast counterpart.
     */
    val FORECAST_PAGE_SCHEDULE_CLICK = "forecast_page_schedule_click" //预告发布

    val FORECAST_PAGE_ITEM_ADDING_ENTRANCE_CLICK = "forecast_page_item_adding_entrance_click" //添加宝贝入口

    val FORECAST_PAGE_SUCCEED_START = "forecast_page_succeed_start" //预告立即开播入口

    /**
     * These two keys carry a trace_ prefix instead of a page prefix, which keeps duration traces
     * apart from click events.
     */
    val TRACE_CREATE_LIVE_DURING = "trace_create_live_during" //开播总体时长

    val TRACE_ADVANCE_LIVE_DURING = "trace_advance_live_during" //预览页时长
}
