// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): size conversions.
package com.taobao.android.weex_framework.util;

import android.content.Context;

public class MUSSizeUtil {
    public static float px2dipf(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
