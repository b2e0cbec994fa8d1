package com.taobao.taopai.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.net.Uri;
import java.io.File;

public class MediaUtil {
    public static Object getVideoDuration(String arg0) {
        return null;
    }

    public static Bitmap getKeyFrame(String arg0, long arg1, int arg2) {
        return null;
    }

    public static void saveToFile(File arg0, Bitmap arg1) {
    }

    public static Bitmap getKeyFrame(Context arg0, Uri arg1, int arg2, int arg3, int arg4) {
        return null;
    }

    public static MediaFormat getMediaFileInfo(String arg0) {
        return null;
    }
}
