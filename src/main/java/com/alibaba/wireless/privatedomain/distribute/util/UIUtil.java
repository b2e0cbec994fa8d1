/*
 * Small UI helpers: launching the scan-code result screen, turning a server timestamp into a
 * relative age label, and hiding or showing the soft keyboard. Both keyboard helpers post their
 * work 100 ms later on the shared Handler_ and then act on whatever view the activity has focused
 * at that moment.
 */
package com.alibaba.wireless.privatedomain.distribute.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.wireless.ma.CaptureCodeResultParseActivity;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.timestamp.TimeStampManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UIUtil {

    /**
     * Shorthand for the three-argument form with fromOutside set to false.
     */
    public static void startCaptureCodeParse(Context context, String code) {
        startCaptureCodeParse(context, code, false);
    }

    public static void startCaptureCodeParse(Context context, String code, boolean fromOutside) {
        // The result screen is started only when checkDirectJump returns false; on a true return
        // this method launches nothing.
        if (!CaptureCodeResultParseActivity.checkDirectJump(code, fromOutside)) {
            Intent intent = new Intent();
            intent.putExtra("codeValue", code);
            intent.putExtra("fromOutside", fromOutside);
            intent.setClass(context,CaptureCodeResultParseActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 获取格式化的时间 距现在：多少天/小时/分钟 前
     *
     * @param time 服务器时间
     */
    public static String getFormatTime(long time) {
        long now = TimeStampManager.getServerTime();
        // A zero timestamp returns the fixed "未知" label before any arithmetic is done.
        if (time == 0) {
            return "未知";
        }
        // A future timestamp gives a negative distance and lands in the first branch. For example,
        // 150,000 ms is under an hour, so 150000 / 60000 = 2 minutes, with integer division
        // truncating.
        long distance = now - time;
        if (distance < 60 * 1000l) {
            return "刚刚";
        } else if (distance < 60 * 60 * 1000l) {
            return distance / (1000l * 60) + "分钟前";
        } else if (distance < 24 * 60 * 60 * 1000l) {
            return distance / (60 * 60 * 1000l) + "小时前";
        } else if (distance < 2 * 24 * 60 * 60 * 1000l) {
            return "昨天";
        } else if (distance < 30 * 24 * 60 * 60 * 1000l) {
            // Reached only for distances from 2 up to 30 days. The int product 2,592,000 in the
            // 30-day bound is widened by the trailing 1000l, so the bound does not overflow;
            // 259,200,000 ms gives 3.
            return distance / (24 * 60 * 60 * 1000l) + "天前";
        } else {
            // Anything 30 days or older shows the absolute date with a two-digit year, formatted
            // in the device's default locale.
            SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
            return format.format(new Date(time));
        }
    }

    /**
     * Does nothing if no view has focus at call time. The delayed task checks focus again because
     * the focused view may be gone after 100 ms.
     */
    public static final void hideInputKeyboard(final Activity activity) {
        if (activity.getCurrentFocus() != null) {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View focus = activity.getCurrentFocus();
                    if (focus != null) {
                        imm.hideSoftInputFromWindow(focus
                                .getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }, 100);
        }
    }

    /**
     * force gets focus at once, but showSoftInput is called 100 ms later for whichever view is
     * focused then, which need not be force.
     */
    public static final void showInputKeyboard(final Activity activity,final View force) {
        if (force != null) {
            force.requestFocus();
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(activity.getCurrentFocus(), 0);
                }
            }, 100);
        }
    }
}
