package com.taobao.taopai.util;

public class JsonCompat {
    public static String fixTypeKey(String arg0) {
        return null;
    }
}
