/*
 * Maps a possibly null Fragment to a name for monitoring, either its fully qualified class name or
 * its simple class name, with an empty string standing in for null.
 */
package com.taobao.monitor.impl.util;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;

public class FragmentUtils {

    static {
        Dog.watch(486, "com.taobao.android:applicationmonitor_impl");
    }

    public static String getPageName(Fragment fragment) {
        return fragment == null ? "" : fragment.getClass().getName();
    }

    public static String getSimpleName(Fragment fragment) {
        return fragment == null ? "" : fragment.getClass().getSimpleName();
    }


}
