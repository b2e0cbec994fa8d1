package com.alibaba.wireless.video.util;

public class FileTools {
    public static Object getMD5(String arg0) {
        return null;
    }
}
