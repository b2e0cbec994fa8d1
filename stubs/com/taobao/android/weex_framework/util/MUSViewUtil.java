// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): screen metrics of a
// context, in pixels.
package com.taobao.android.weex_framework.util;

import android.content.Context;

public class MUSViewUtil {
    public static int getScreenWidth(Context context) {
        return getScreenWidthNoCache(context);
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeightNoCache(context);
    }

    public static int getScreenWidthNoCache(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightNoCache(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
