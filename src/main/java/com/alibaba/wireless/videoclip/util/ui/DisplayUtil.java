/*
 * Reads screen metrics from the system and converts between dp and pixel units. Screen width,
 * screen height and content height are kept in static fields after the first positive reading, so
 * later calls return that stored value without asking the display again. getDpi and the dp
 * conversions read live system metrics on every call. dip2px and px2dip instead use the density of
 * the Context passed in.
 */
package com.alibaba.wireless.videoclip.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;

/**
 * 屏幕相关信息
 */
public class DisplayUtil {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Cached pixel sizes, where 0 means not read yet. Only a positive value short-circuits a
     * getter, so a reading of 0 is queried again on the next call.
     */
    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;
    private static int sContentHeight = 0;

    private DisplayUtil() {
    }

    /**
     * 获取屏幕密度 dpi
     *
     * @return
     */
    public static int getDpi() {
        // Resources.getSystem() gives system-wide display metrics without needing any app Context.
        Resources resources = Resources.getSystem();
        return resources.getDisplayMetrics().densityDpi;
    }

    /**
     * 获取手机的屏幕实际宽度
     *
     * @return
     */
    public static int getScreenWidth() {
        // Once a width is cached it is never refreshed, so a rotation or resize after the first
        // call is not reflected.
        if (sScreenWidth > 0) {
            return sScreenWidth;
        }

        Resources resources = Resources.getSystem();
        sScreenWidth = resources.getDisplayMetrics().widthPixels;
        return sScreenWidth;
    }

    /**
     * 获取手机的屏幕实际高度
     *
     * @return
     */
    public static int getScreenHeight() {
        // Cached the same way as the width: after the first positive reading it is not refreshed.
        if (sScreenHeight > 0) {
            return sScreenHeight;
        }

        Resources resources = Resources.getSystem();
        sScreenHeight = resources.getDisplayMetrics().heightPixels;

        return sScreenHeight;
    }

    /**
     * 获取手机content部分的高度
     *
     * @return
     */
    public static int getContentHeight(Context context) {
        if (sContentHeight > 0) {
            return sContentHeight;
        }
        // Only an Activity gives access to the content view. Any other Context falls back to the
        // full screen height.
        if (context instanceof Activity) {
            View contentView = ((Activity) context).getWindow().findViewById(android.R.id.content);
            // A height of 0 means the view has not been laid out yet. measure(0, 0) passes
            // UNSPECIFIED specs to get the height the view wants. That value is returned but not
            // cached, so a later laid-out height can still be stored.
            if (contentView.getHeight() == 0) {
                contentView.measure(0, 0);
                return contentView.getMeasuredHeight();
            } else {
                sContentHeight = contentView.getHeight();
                return contentView.getHeight();
            }
        }
        return getScreenHeight();
    }

    /**
     * 获得状态栏的高度
     *
     * @return
     */
    public static int getStatusBarHeight() {
        // Falls back to 25dp (for example 75 px at density 3.0) when getIdentifier finds no
        // platform status_bar_height dimension and returns 0.
        int statusHeight = dpI(25f);
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusHeight;
    }

    public static int getStatusBarHeightByVersion() {
        int result = 0;
        // Returns 0 below API 21, and the status bar height from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            result = getStatusBarHeight();
        }
        return result;
    }

    /**
     * 获取文本高度
     *
     * @param paint
     * @return
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so the result is the ascent's size minus the
        // descent. For example, ascent -28 and descent 7 give -(7 - 28) = 21.
        return -(fm.descent + fm.ascent);
    }

    /**
     * 获取文本宽度
     *
     * @param text
     * @param paint
     * @return
     */
    public static float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    /**
     * dp 2 px
     *
     * @param dpValue
     * @return
     */
    public static int dpI(float dpValue) {
        // The cast truncates toward zero, so 1.5dp at density 1.5 (2.25 px) gives 2.
        return (int) dpF(dpValue);
    }

    /**
     * dp 2 px
     *
     * @param dpValue
     * @return
     */
    public static float dpF(float dpValue) {
        Resources r = Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative input. For example,
        // 10dp at density 2.75 is 27.5 + 0.5 = 28, where dpI would truncate instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 100 px at density 3.0 is 33.33 + 0.5, which casts to
        // 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
