/*
 * Converts dp to pixels with the context's display density, and reads the screen size from the
 * system display metrics.
 */
package com.alibaba.wireless.videoclip.util.system;

import android.content.Context;
import android.content.res.Resources;

/** Converts dp to pixels and reads the screen size. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
