/*
 * Makes an Activity's status bar transparent and lets the content draw beneath it. The public
 * method does nothing on API 22 and below. From API 23 it clears translucent-status, enables
 * system bar background drawing, requests a stable full-screen layout and sets the bar colour to
 * transparent. Private helpers reach similar states by other routes, including reflective vendor
 * flags for dark status bar icons. Each helper catches and prints its exceptions, so a missing
 * class or field does not reach the caller.
 */
package com.alibaba.wireless.videoclip.util.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final String TAG = "StatusBarUtil";

    public static void setTranslucentStatusIfNeed(Activity activity) {
        // The early return covers everything up to API 22, so only API 23 and above are changed.
        if (Build.VERSION.SDK_INT <= 22) {
            return;
        }
        // 透明状态栏
        final Window window = activity.getWindow();
        // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags change before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
        // insets steady as bars change. Setting these two replaces every other visibility flag,
        // including any light-status-bar bit.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static void setUIVisibility(Activity activity) {
        try {
            // The flags are the same as the public method's. Any exception is printed rather than
            // thrown.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static void setTranslucentStatusAboveM(Activity activity) {
        // 原生设置透明
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Keeps the existing visibility flags and clears only the light-status-bar bit, so the
        // bar's icons draw in their light form.
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 小米的flag
     *
     * @param activity
     */
    private static void setTranslucentStatusForMIUI(Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            final Class clazz = window.getClass();
            try {
                // The flag value comes from a static field on a LayoutParams class looked up by
                // name. setExtraFlags(flags, mask) is then found on the runtime Window class.
                // Passing the flag as both value and mask turns on only that bit.
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                int EXTRA_FLAG_STATUS_BAR_DARK_MODE = layoutParams.getField(
                        "EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        int.class, int.class);
                extraFlagField.invoke(window, EXTRA_FLAG_STATUS_BAR_DARK_MODE,
                        EXTRA_FLAG_STATUS_BAR_DARK_MODE);
                // After the vendor flag, API 23 and above also get the platform transparent status
                // bar.
                if (Build.VERSION.SDK_INT > 22) {
                    setTranslucentStatusAboveM(activity);
                }
            } catch (Exception e) {
                // A missing class, field or method ends up here, and nothing further is applied.
                e.printStackTrace();

            }
        }
    }


    /**
     * 魅族
     *
     * @param activity
     */
    private static void setTranslucentStatusForFlyme(Activity activity) {
        final Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Both fields are looked up on the platform LayoutParams class with
                // getDeclaredField, which throws NoSuchFieldException where they do not exist.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon bit is static, so it is read with a null receiver. It is then ORed
                // into the instance flags so any bits already set stay on.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                meizuFlags.setInt(lp, value | bit);
                // The edited attributes are handed back to the window so the new flag is applied.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
