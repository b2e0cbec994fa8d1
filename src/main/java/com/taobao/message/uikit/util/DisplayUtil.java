package com.taobao.message.uikit.util;

/**
 * Screen sizes of the message UI kit; they are the app's display metrics.
 */
public class DisplayUtil {

    /** Reads the display metrics again, after a configuration change. */
    public static void initScreenConfig() {
        com.alibaba.wireless.util.DisplayUtil.initScreenConfig();
    }
}
