package com.alibaba.wireless.imvideo.utils;

public class StringUtil {
    public static boolean isContainsEmoji(String arg0) {
        return false;
    }
}
