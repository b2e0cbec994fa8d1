/*
 * Small stateless helpers for the live pages: dip-to-pixel conversion from the application's
 * display density, screen size from a context, a 16:9 video height, a fade-out animation and a
 * membership check in a JSON string array.
 */
package com.alibaba.wireless.livecore.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.util.AppUtil;

/**
 * Screen sizes and small view helpers of the live pages.
 */
public class AndroidUtils {

    public static int dipToPixel(float dip) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dip at density 2.75 gives 27.5
        // + 0.5, cast to 28 px.
        return (int) (dip * AppUtil.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPixel(int dip) {
        return dipToPixel((float) dip);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of a 16:9 video across the screen's width.
     */
    public static int getVideoHalfHeight() {
        // Multiplying before dividing keeps integer precision: 1080 px wide gives 1080 * 9 / 16 =
        // 607.
        return getScreenWidth(AppUtil.getApplication()) * 9 / 16;
    }

    public static void startViewFadeAnimation(View view, long duration) {
        if (view == null) {
            return;
        }
        // Fades from opaque to transparent; fillAfter is not set, so the view shows again when the
        // animation ends unless the caller hides it.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Whether value is one of the entries of list, a JSON array of strings.
     */
    public static boolean isInList(String value, String list) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(list)) {
            return false;
        }
        try {
            // Text that does not parse as a JSON array ends in the catch and counts as not found.
            JSONArray array = JSON.parseArray(list.trim());
            for (int i = 0; i < array.size(); i++) {
                if (value.equals(array.getString(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
