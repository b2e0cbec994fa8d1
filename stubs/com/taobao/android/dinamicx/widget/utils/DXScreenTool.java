// Stand-in for the DinamicX renderer's screen helpers: dp and the 750-wide design unit (ap) to pixels.
package com.taobao.android.dinamicx.widget.utils;

import android.content.Context;

public class DXScreenTool {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int ap2px(Context context, float ap) {
        return Math.round(ap * context.getResources().getDisplayMetrics().widthPixels / 750f);
    }
}
