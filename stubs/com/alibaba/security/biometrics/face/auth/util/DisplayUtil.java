/* Replacement for the face-verification SDK's display helper: density-independent pixels to pixels. */
package com.alibaba.security.biometrics.face.auth.util;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
