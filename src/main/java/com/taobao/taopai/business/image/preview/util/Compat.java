/*
 * Reports whether the device's API level, read from Build.VERSION.SDK_INT, is at least Lollipop or
 * at least KitKat.
 */
package com.taobao.taopai.business.image.preview.util;

import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

public class Compat {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static boolean isAndroidLollipop() {
        // True on Lollipop and on every later release.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAndroidKITKAT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
