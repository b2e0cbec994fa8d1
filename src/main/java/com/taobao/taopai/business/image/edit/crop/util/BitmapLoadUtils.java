package com.taobao.taopai.business.image.edit.crop.util;

import android.graphics.Bitmap;
import java.io.File;

public class BitmapLoadUtils {
    public static boolean saveBitmapToFile(Bitmap arg0, File arg1, boolean arg2) {
        return false;
    }

    public static int calculateInSampleSize(Options arg0, Object arg1, Object arg2) {
        return 0;
    }

    public static class Options {
    }
}
