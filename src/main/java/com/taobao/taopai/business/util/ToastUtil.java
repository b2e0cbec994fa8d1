package com.taobao.taopai.business.util;

import android.content.Context;

public class ToastUtil {
    public static void toastShowOnce(Context arg0, String arg1) {
    }

    public static void toastShow(Context arg0, String arg1) {
    }
}
