package com.alibaba.wireless.video.util;

import android.widget.FrameLayout;
import android.widget.ImageView;

public class AndroidUtils {
    public static void startViewFadeAnimation(FrameLayout arg0, int arg1) {
    }

    public static void startViewFadeAnimation(ImageView arg0, int arg1) {
    }
}
