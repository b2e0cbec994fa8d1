package com.alibaba.wireless.actwindow.util;

import android.content.Context;

/**
 * Pixels of a size written with a unit: "ap" is a share of a 750-unit wide screen; no unit is
 * pixels.
 */
public class YtScreenTool {

    private static final float DESIGN_WIDTH = 750f;

    public static int getPx(Context context, String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String text = value.trim();
        try {
            if (text.endsWith("ap")) {
                float units = Float.parseFloat(text.substring(0, text.length() - 2));
                return Math.round(units * YtDisplayUtils.getScreenRealWidth(context) / DESIGN_WIDTH);
            }
            return Math.round(Float.parseFloat(text));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
