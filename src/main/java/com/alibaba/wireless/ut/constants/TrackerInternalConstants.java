/*
 * String keys and integer trigger codes shared inside the tracking code; the TRIGGER values 0, 1
 * and 2 tell apart a view-tree change, a window change and a whole-page refresh.
 */
package com.alibaba.wireless.ut.constants;

public class TrackerInternalConstants {

    /**
     * Plain string keys, unlike the resource ids in TrackerConstants.
     */
    public static final String PAGE_NAME = "exposurePageName";
    public static final String CONFIG_ALIAS = "alias";
    public static final String EXPOSED_TAG = "is_bk";

    /**
     * 触发时机：View层级发生变化
     */
    public static final int TRIGGER_VIEW_CHANGED = 0x00;

    /**
     * 触发时机：窗口发生变化，异常为Popwindow Dailog弹出
     */
    public static final int TRIGGER_WINDOW_CHANGED = 0x01;

    /**
     * 全页面刷新
     */
    public static final int TRIGGER_PAGE_REFRESH = 0x02;

    /**
     * 列表控件的位置
     */
    public static final String LIST_INDEX_TAG = "indexOfList";

    /**
     * p4p广告参数
     */
    public static final String P4P_OFFER_ID = "p4pOfferId";

    /**
     * 曝光时汇报
     */
    public static final String P4P_IMPRESSION_EURL = "p4pImpressionEurl";

}
