package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

/**
 * Small helpers of the expression pages.
 */
public class Utils {

    /**
     * Whether the pages take the round-button look of the buyer app's expression store. This app
     * is the seller app, which uses the download/progress look.
     */
    public static boolean isTB() {
        return false;
    }

    /**
     * A size in bytes as megabytes with one decimal, e.g. 1572864 gives "1.5M"; withSpace puts a
     * space before the unit.
     */
    public static String formatFileSizeM(long size, boolean withSpace) {
        return String.format(Locale.US, "%.1f", size / (1024f * 1024f)) + (withSpace ? " M" : "M");
    }

    public static void showShort(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
