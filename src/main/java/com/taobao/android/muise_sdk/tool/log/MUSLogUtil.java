package com.taobao.android.muise_sdk.tool.log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the log tool.
 */
public class MUSLogUtil {

    /** Time of day of a log entry, to the millisecond. */
    public static String formatTime(long timeMills) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(timeMills));
    }
}
