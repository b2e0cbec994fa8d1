/*
 * Reports home bar heights in pixels from dimension resources, based on a shared full-screen flag.
 * The plain height is 0 unless the flag is set, while the H5 height falls back to the regular bar
 * dimension.
 */
package com.alibaba.wireless.homebar;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

public class HomeBarHeightUtil {

    /**
     * Volatile, so a write from one thread is seen by the getters on other threads. Both getters
     * read it on every call.
     */
    public static volatile boolean useFullScreenStyle = false;
    public static volatile String defaultJumpUrl = "https://assistant.m.market.example/index.html?entranceScene=APP_HOME_PAGE_BOTTOM_LEFT_FLOAT_ICON&enterAnimation=left";

    public static Float getHomeBarHeight() {
        if (useFullScreenStyle) {
            return AppUtil.getApplication().getResources().getDimension(R.dimen.homebar_full_screen_height);
        }
        return 0f;
    }

    public static Float getHomeBarHeightForH5() {
        if (useFullScreenStyle) {
            return AppUtil.getApplication().getResources().getDimension(R.dimen.homebar_full_screen_height);
        }
        return AppUtil.getApplication().getResources().getDimension(R.dimen.homebar_height);
    }
}
