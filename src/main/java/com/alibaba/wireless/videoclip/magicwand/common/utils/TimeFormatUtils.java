/*
 * Formats a duration given in milliseconds as two-digit minutes and seconds, with "00:00" for zero
 * or negative input.
 */
package com.alibaba.wireless.videoclip.magicwand.common.utils;

import com.alibaba.wireless.depdog.Dog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatUtils {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * @param time 毫秒为单位
     * @return 00:00
     */
    public static String getFormatTimeToSecond(long time) {
        if (time <= 0) {
            return "00:00";
        } else {
            // Minutes are taken modulo 60, so hours do not appear: 3,725,000 ms is 62 minutes and
            // 3,725 seconds, which gives "02:05".
            return String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1),// 分钟
                    TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1)// 秒
            );
        }
    }
}
