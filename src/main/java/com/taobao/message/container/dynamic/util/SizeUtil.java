package com.taobao.message.container.dynamic.util;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * Screen sizes of the dynamic page container; they are the app's display metrics.
 */
public class SizeUtil {

    /** Reads the display metrics again, after a configuration change. */
    public static void initScreenConfig() {
        DisplayUtil.initScreenConfig();
    }
}
