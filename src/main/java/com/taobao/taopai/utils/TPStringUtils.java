package com.taobao.taopai.utils;

public class TPStringUtils {
    public static Object formatTime(int arg0) {
        return null;
    }
}
