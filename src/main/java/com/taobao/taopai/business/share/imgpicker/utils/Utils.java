package com.taobao.taopai.business.share.imgpicker.utils;

import android.content.Context;

public class Utils {
    public static int dip2px(Context arg0, int arg1) {
        return 0;
    }
}
