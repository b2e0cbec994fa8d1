package com.taobao.taopai.business.image.util;

import android.content.Context;
import android.util.DisplayMetrics;
import com.taobao.taopai.business.image.external.BitmapSize;

public class BitmapSizeUtil {
    public static BitmapSize getLoadedBitmapSize(Context arg0) {
        return null;
    }

    /** The screen's size: a picture larger than it is scaled down to fit. */
    public static BitmapSize getSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new BitmapSize(metrics.widthPixels, metrics.heightPixels);
    }
}
