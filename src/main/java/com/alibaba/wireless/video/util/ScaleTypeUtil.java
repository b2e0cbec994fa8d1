package com.alibaba.wireless.video.util;

public class ScaleTypeUtil {
    public static int getActualScaleType(int arg0) {
        return 0;
    }
}
