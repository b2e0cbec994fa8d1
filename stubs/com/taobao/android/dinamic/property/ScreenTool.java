// Stand-in for the Dinamic renderer's size parser: "12np"/"12dp" (density-independent), "12ap" (units of a
// 750-wide design) or a plain number of dp into pixels; unreadable sizes give the default.
package com.taobao.android.dinamic.property;

import android.content.Context;

public class ScreenTool {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPx(Context context, Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = String.valueOf(value).trim().toLowerCase();
        try {
            if (text.endsWith("ap")) {
                return Math.round(Float.parseFloat(text.substring(0, text.length() - 2)) * getScreenWidth(context) / 750f);
            }
            if (text.endsWith("np") || text.endsWith("dp")) {
                text = text.substring(0, text.length() - 2);
            }
            return Math.round(Float.parseFloat(text) * context.getResources().getDisplayMetrics().density);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
