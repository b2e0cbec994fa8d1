/*
 * Color and drawable helpers: parse a color string with a fallback value, and build a translucent
 * rounded rectangle.
 */
package com.alibaba.wireless.seller.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

public class ResourceUtils {
 
    /**
     * An empty or null string, or one Color.parseColor rejects (such as "12345"), returns def.
     */
    public static int getColor(String htmlColor, int def) {
        if (TextUtils.isEmpty(htmlColor)) {
            return def;
        }
        try {
            return Color.parseColor(htmlColor);
        } catch (Exception e) {
            return def;
        }
    }


    public static int getColor(String htmlColor) {
        // Uses Integer.MIN_VALUE as the fallback, so callers can tell a parse failure apart from a
        // real color.
        return getColor(htmlColor, Integer.MIN_VALUE);
    }


    public static Drawable getRectDrawable(int color, int strokeWidth, float round) {
        GradientDrawable out = new GradientDrawable();
        out.setCornerRadius(round);
        out.setStroke(strokeWidth, color);
        // The fill is always #355FF5 and color only sets the stroke. setAlpha(25) out of 255 then
        // fades the whole drawable.
        out.setColor(Color.parseColor("#355FF5"));
        out.setAlpha(25);
        return out;
    }

}
