/*
 * Converts dp to pixels, rounded; e.g. 10 dp at density 1.5 gives 15.
 */
package com.taobao.taopai.business.share.imgpicker.utils;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
