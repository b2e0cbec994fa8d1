package com.taobao.message.filetransfer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Small helpers of the file pages.
 */
public class Utils {

    /**
     * A short toast; an empty text shows nothing.
     */
    public static void showShort(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
