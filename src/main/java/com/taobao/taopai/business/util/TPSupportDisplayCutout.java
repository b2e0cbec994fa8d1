package com.taobao.taopai.business.util;

import android.app.Activity;
import android.view.WindowInsets;

public class TPSupportDisplayCutout {
    public static boolean isCutoutScreen(Activity arg0, WindowInsets arg1) {
        return false;
    }

    public static int getCutoutHeight(Activity arg0, WindowInsets arg1) {
        return 0;
    }
}
