package com.taobao.message.filetransfer.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formatting of file sizes for the file pages.
 */
public class FileTransferUtils {

    /**
     * A size in bytes as bytes, K or M, with the given number of decimals for each unit. Example:
     * bytes2KOrM(1536, 1, 1, 1) gives "1.5K"; 3 * 1024 * 1024 gives "3.0M".
     */
    public static String bytes2KOrM(long bytes, int byteScale, int kScale, int mScale) {
        if (bytes < 1024) {
            return format(bytes, 1, byteScale) + "B";
        }
        if (bytes < 1024L * 1024L) {
            return format(bytes, 1024L, kScale) + "K";
        }
        return format(bytes, 1024L * 1024L, mScale) + "M";
    }

    private static String format(long bytes, long unit, int scale) {
        BigDecimal value = new BigDecimal(bytes).divide(new BigDecimal(unit), scale, BigDecimal.ROUND_HALF_UP);
        return String.format(Locale.US, "%." + scale + "f", value);
    }
}
