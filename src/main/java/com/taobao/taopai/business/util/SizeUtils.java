/*
 * Ratio helpers: isSameRatio returns false and the closest-size lookup returns null for any input.
 */
package com.taobao.taopai.business.util;

public class SizeUtils {
    public static boolean isSameRatio(int[] arg0, float arg1) {
        return false;
    }

    public static int[] guardedGetClosestSizeByRatio(int[][] arg0, int[] arg1, float arg2) {
        return null;
    }
}
