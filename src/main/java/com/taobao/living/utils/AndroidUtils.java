package com.taobao.living.utils;

/**
 * Device helpers of the live media engine.
 */
public class AndroidUtils {

    /**
     * Whether value is one of the entries of list, a JSON array of strings.
     */
    public static boolean isInList(String value, String list) {
        return com.alibaba.wireless.livecore.util.AndroidUtils.isInList(value, list);
    }
}
