package com.taobao.taopai.business.image.util.disk;

import android.content.Context;
import android.graphics.Bitmap;

public class DiskLruCacheHelper {
    public static String syncStoreBitmap(Context arg0, Bitmap arg1, String arg2) {
        return null;
    }
}
