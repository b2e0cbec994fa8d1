/*
 * Screen width and height in pixels for the live SDK, each passed straight through to the livecore
 * AndroidUtils of the same name.
 */
package com.taobao.taolive.sdk.utils;

import android.content.Context;

/**
 * Screen sizes for the live SDK's views.
 */
public class AndroidUtils {

    public static int getScreenWidth(Context context) {
        return com.alibaba.wireless.livecore.util.AndroidUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return com.alibaba.wireless.livecore.util.AndroidUtils.getScreenHeight(context);
    }
}
