package com.taobao.taopai.business.image.util;

import android.content.Context;
import com.taobao.taopai.business.image.external.BitmapSize;

public class BitmapSizeUtil {
    public static BitmapSize getLoadedBitmapSize(Context arg0) {
        return null;
    }

    public static BitmapSize getSize(Context arg0) {
        return null;
    }
}
