package com.taobao.taopai.ui;

import android.content.res.Resources;

/** Sizes (pixels of the device's density) of the taopai views built in code. */
public class UIConst {
    public static final int dp2 = dp(2);

    public static final int dp12 = dp(12);

    public static final int dp24 = dp(24);

    public static final int dp30 = dp(30);

    public static final int dp44 = dp(44);

    public static final int dp300 = dp(300);

    private static int dp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }
}
