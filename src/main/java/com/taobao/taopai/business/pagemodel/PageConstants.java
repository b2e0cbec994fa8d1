/*
 * String constants for page code: a log tag, a key for page input, "1" and "0" forms of true and
 * false, and three filter-bar type names.
 */
package com.taobao.taopai.business.pagemodel;

import com.alibaba.wireless.depdog.Dog;

public class PageConstants {
    public static final String LOG_TAG = "taopai_biz_router";

    public static final String KEY_PAGE_INPUT = "page_input";

    /**
     * Booleans written with these constants are the strings "1" and "0", not the Java boolean
     * values.
     */
    public static final String PARAM_TRUE = "1";
    public static final String PARAM_FALSE = "0";

    public static final String FILTER_BAR_TYPE_CATEGORY = "category";
    public static final String FILTER_BAR_TYPE_ORDER_BY = "order_by";
    public static final String FILTER_BAR_TYPE_FILTER = "filter";

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }
}
