package com.taobao.taopai.business.util;

import android.app.Activity;
import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context arg0) {
        return 0;
    }

    public static int dpToPx(Context arg0, float arg1) {
        return 0;
    }

    public static int getScreenWidth(Activity arg0) {
        return 0;
    }

    public static int getScreenHeight(Activity arg0) {
        return 0;
    }

    public static int dpToPx(Context arg0, int arg1) {
        return 0;
    }
}
