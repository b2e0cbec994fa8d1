package com.taobao.message.kit.util;

import java.util.Locale;

/**
 * File sizes as the chat pages show them.
 */
public class SizeFormatUtil {

    /**
     * Kilobytes below one megabyte, megabytes above, one decimal: 1536 gives "1.5K", 5242880 "5.0M".
     */
    public static String bytes2KOrM(long size) {
        if (size < 1024L * 1024L) {
            return String.format(Locale.ROOT, "%.1fK", size / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fM", size / (1024.0 * 1024.0));
    }
}
