/*
 * Formats milliseconds as zero-padded minutes and seconds and drops the leftover milliseconds:
 * 125000 gives "02:05", and since minutes do not wrap at an hour, 3720000 gives "62:00".
 */
package com.taobao.taopai.business.util;

import com.alibaba.wireless.depdog.Dog;

public class ConvertUtils {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static String makeTimeString(long timeInMillis) {
        StringBuffer buffer = new StringBuffer();
        long minutes = timeInMillis / 60000L;
        buffer.append(minutes < 10 ? "0" + minutes : minutes).append(":");
        long seconds = (timeInMillis % 60000L) / 1000L;
        buffer.append(seconds < 10 ? "0" + seconds : seconds);
        return buffer.toString();
    }
}
