/*
 * Integer resource ids from the app's generated R.id table, used as keys for tagging views and the
 * decor view with tracking data.
 */
package com.alibaba.wireless.ut.constants;

import com.alibaba.wireless.seller.R;

public class TrackerConstants {

    /**
     * Each constant copies its value from R.id, so it is a generated resource id and can serve as
     * a key for View.setTag(int, Object).
     */
    public static final int VIEW_TAG_PARAM = R.id.VIEW_TAG_PARAM;

    public static final int VIEW_TAG_UNIQUE_NAME = R.id.VIEW_TAG_UNIQUE_NAME;
    public static final int VIEW_TAG_UNIQUE_NAME_MVVM = R.id.VIEW_TAG_UNIQUE_NAME_MVVM;
    public static final int VIEW_TAG_UNIQUE_END = R.id.VIEW_TAG_UNIQUE_END;
    public static final int VIEW_TAG_UNIQUE_CLICK_CHECKED = R.id.VIEW_TAG_UNIQUE_CLICK_CHECKED;
    public static final int VIEW_TAG_UNIQUE_EXPOSE_CHECKED = R.id.VIEW_TAG_UNIQUE_EXPOSE_CHECKED;

    public static final int DECOR_VIEW_TAG_COMMON_INFO = R.id.DECOR_VIEW_TAG_COMMON_INFO;

    /**
     * 针对列表中全局性的增加spmd规则的控件
     */
    public static final int VIEW_TAG_SPM_D = R.id.VIEW_TAG_INDEX;

    /**
     * 为页面中的所有控件增加索引
     */
    public static final int VIEW_TAG_COMPONENT_HASHCODE = R.id.VIEW_TAG_COMPONENT_HASHCODE;
}
