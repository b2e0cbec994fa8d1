// Stand-in for the DinamicX renderer's helpers: its grid gravity to Android gravity.
package com.taobao.android.dinamicx.widget.utils;

import android.view.Gravity;

public class DXUtils {

    private static final int[] HORIZONTAL = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private static final int[] VERTICAL = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};

    /** 0..8 for (left, centre, right) x (top, centre, bottom). */
    public static int transformToNativeGravity(int dxGravity) {
        if (dxGravity < 0 || dxGravity > 8) {
            return Gravity.LEFT | Gravity.TOP;
        }
        return HORIZONTAL[dxGravity % 3] | VERTICAL[dxGravity / 3];
    }
}
