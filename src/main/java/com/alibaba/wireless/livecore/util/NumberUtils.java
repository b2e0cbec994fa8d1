package com.alibaba.wireless.livecore.util;

import java.util.Locale;

/**
 * Number formatting for live-room counters.
 */
public class NumberUtils {

    private static final long TEN_MILLION = 10000000L;

    /**
     * Counts below ten million are shown as they are; from ten million on they are shown in units
     * of ten thousand (万) with one decimal, e.g. 12345678 gives "1234.6万".
     */
    public static String formatOverTenMillionNumber(long num) {
        if (num < TEN_MILLION) {
            return String.valueOf(num);
        }
        return String.format(Locale.US, "%.1f万", num / 10000.0);
    }
}
