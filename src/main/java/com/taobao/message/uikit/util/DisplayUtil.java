package com.taobao.message.uikit.util;

import android.content.Context;

/**
 * Screen sizes of the message UI kit; they are the app's display metrics.
 */
public class DisplayUtil {

    /** Reads the display metrics again, after a configuration change. */
    public static void initScreenConfig() {
        com.alibaba.wireless.util.DisplayUtil.initScreenConfig();
    }

    /** Pixels of a length in dp on the app's display. */
    public static int dip2px(float dip) {
        return com.alibaba.wireless.util.DisplayUtil.dipToPixel(dip);
    }

    /** Pixels of a length in dp on the context's display. */
    public static int dip2px(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
