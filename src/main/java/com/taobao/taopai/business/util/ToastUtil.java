package com.taobao.taopai.business.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShowOnce(Context arg0, String arg1) {
    }

    public static void toastShow(Context arg0, String arg1) {
    }

    public static void toastShow(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
