// Stand-in for the Weex renderer (com.taobao.weex): colours of component attributes.
package com.taobao.weex.utils;

import android.graphics.Color;

public class WXResourceUtils {

    /**
     * The colour of "#rgb", "#rrggbb" or "#aarrggbb"; transparent when it is none of them.
     */
    public static int getColor(String color) {
        if (color == null) {
            return Color.TRANSPARENT;
        }
        String value = color.trim();
        if (value.length() == 4 && value.startsWith("#")) {
            value = "#" + value.charAt(1) + value.charAt(1) + value.charAt(2) + value.charAt(2) + value.charAt(3) + value.charAt(3);
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
