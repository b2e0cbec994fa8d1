/*
 * Detects the device vendor and ROM from Build fields and from a system property read through
 * reflection. Only the MIUI check keeps state: its result is cached in two static flags after the
 * first call, and the other checks read Build fields fresh each time.
 */
package com.alibaba.wireless.videoclip.util.system;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.Method;

public class BrandUtil {

    /**
     * Set to true after the first lookup even when reflection throws, so later calls return the
     * cached answer without reflecting again.
     */
    private static boolean sHasCheckedIfMIUISystemV5OrAbove = false;
    private static boolean sIsMIUISystemV5OrAbove = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    //判断是否是魅族 MX系列
    public static boolean isMeizuMXSeries() {
        String product = Build.DISPLAY;
        // A case-sensitive substring test on the build display string.
        return product.contains("Flyme");
    }

    /**
     * 判断是否是MIUI系统的设备
     */
    public static boolean isMIUISystemV5OrAbove() {
        if(sHasCheckedIfMIUISystemV5OrAbove) {
            return sIsMIUISystemV5OrAbove;
        }

        String miUiName = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            miUiName = (String) get.invoke(c, "ro.miui.ui.version.name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only emptiness is tested, and no version number is compared; if reflection throws,
        // miUiName stays empty and the cached result is false.
        sIsMIUISystemV5OrAbove = !TextUtils.isEmpty(miUiName);
        sHasCheckedIfMIUISystemV5OrAbove = true;
        return sIsMIUISystemV5OrAbove;
    }

    public static boolean isMeizu() {
        String sysMeizu= Build.MANUFACTURER;
        // TextUtils.isEmpty covers null, so an unset manufacturer yields false instead of
        // throwing; the match itself ignores case.
        return (!TextUtils.isEmpty(sysMeizu)) && sysMeizu.equalsIgnoreCase("meizu");
    }

    public static boolean isYiJia() {
        String sysOneplus = Build.MANUFACTURER;
        return (!TextUtils.isEmpty(sysOneplus)) && sysOneplus.equalsIgnoreCase("oneplus");
    }

    public static boolean isXiaomi() {
        String sysXiaomi = Build.MANUFACTURER;
        return (!TextUtils.isEmpty(sysXiaomi)) && sysXiaomi.equalsIgnoreCase("xiaomi");
    }
}
