// Stand-in for the APM SDK's device helpers: dp to px with the screen density.
package com.taobao.monitor.impl.util;

import android.content.res.Resources;

public class DeviceUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
