package com.taobao.taopai.utils;

import java.util.Locale;

public class TPStringUtils {
    /** Seconds as minutes and seconds, "mm:ss". */
    public static String formatTime(int arg0) {
        int seconds = Math.max(arg0, 0);
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
