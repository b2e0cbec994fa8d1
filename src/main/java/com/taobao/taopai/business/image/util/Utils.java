package com.taobao.taopai.business.image.util;

public class Utils {
    public static int readExifInterface(String arg0) {
        return 0;
    }
}
