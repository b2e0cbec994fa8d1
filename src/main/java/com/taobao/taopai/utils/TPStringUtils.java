package com.taobao.taopai.utils;

import java.util.Locale;

public class TPStringUtils {
    /** Seconds as minutes and seconds, "mm:ss". */
    public static String formatTime(int totalSeconds) {
        int seconds = Math.max(totalSeconds, 0);
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
