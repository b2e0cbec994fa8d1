package com.taobao.taolive.sdk.utils;

import android.content.Context;

/**
 * dp to pixel for the live SDK's views.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
