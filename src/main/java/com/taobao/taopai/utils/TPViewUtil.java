package com.taobao.taopai.utils;

import android.content.Context;

/**
 * View measures of the taopai pages.
 */
public class TPViewUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
