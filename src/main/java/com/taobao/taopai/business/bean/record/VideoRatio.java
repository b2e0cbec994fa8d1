/*
 * Converts video aspect ratios between three forms: four single-bit flags, {width, height} integer
 * pairs, and plain indices 0 to 3. getVideoRatioArray lists the four flags in index order, and
 * getRatioNum turns a flag into its pair. getRealScope turns an index into a flag. getMatchScope
 * combines the first two to pick the flag whose ratio lies closest to a given width and height.
 */
package com.taobao.taopai.business.bean.record;

import com.alibaba.wireless.depdog.Dog;

/**
 * 视频比例
 */

public class VideoRatio {
    /**
     * 标识无比例
     */
    public static final int VIDEO_RATIO_NONE = 0;
    /**
     * 9:16 比例标识
     */
    public static final int VIDEO_RATIO_9_16 = 1 << 0;
    /**
     * 1:1 比例标识
     */
    public static final int VIDEO_RATIO_1_1 = 1 << 1;
    /**
     * 16:9 比例标识
     */
    public static final int VIDEO_RATIO_16_9 = 1 << 2;
    /**
     * 3:4 比例标识
     */
    public static final int VIDEO_RATIO_3_4 = 1 << 3;

    /**
     * getRatioNum returns these same array objects rather than copies, so writing into one changes
     * it for every later caller.
     */
    public static int[] VIDEO_RATIO_9_16_NUM = {9, 16};
    public static int[] VIDEO_RATIO_1_1_NUM = {1, 1};
    public static int[] VIDEO_RATIO_16_9_NUM = {16, 9};
    public static int[] VIDEO_RATIO_3_4_NUM = {3, 4};

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Builds a new array on each call, and its order matches the indices used by getRealScope:
     * index 0 is 9:16 and index 3 is 3:4.
     */
    public static int[] getVideoRatioArray() {
        return new int[]{VIDEO_RATIO_9_16, VIDEO_RATIO_1_1, VIDEO_RATIO_16_9, VIDEO_RATIO_3_4};
    }

    /**
     * Matches exact flag values only, so VIDEO_RATIO_NONE, a value with more than one bit set, or
     * any unknown number returns null.
     */
    public static int[] getRatioNum(int ratio) {
        switch (ratio) {
            case VIDEO_RATIO_9_16:
                return VIDEO_RATIO_9_16_NUM;
            case VIDEO_RATIO_1_1:
                return VIDEO_RATIO_1_1_NUM;
            case VIDEO_RATIO_16_9:
                return VIDEO_RATIO_16_9_NUM;
            case VIDEO_RATIO_3_4:
                return VIDEO_RATIO_3_4_NUM;
            default:
                return null;
        }
    }

    /**
     * 从宽高支持的范围获取真实的比例
     */
    public static
    int getRealScope(int flag) {
        int realScope;
        // Each index from 0 to 3 maps to one flag, and any other index, negative ones included,
        // falls back to 9:16.
        switch (flag) {
            case 0:
                realScope = VIDEO_RATIO_9_16;
                break;
            case 1:
                realScope = VIDEO_RATIO_1_1;
                break;
            case 2:
                realScope = VIDEO_RATIO_16_9;
                break;
            case 3:
                realScope = VIDEO_RATIO_3_4;
                break;
            default:
                realScope = VIDEO_RATIO_9_16;
                break;
        }
        return realScope;
    }

    /**
     * The ratio flag (9:16, 1:1, 16:9 or 3:4) nearest to a video of this width and height.
     */
    public static int getMatchScope(int width, int height) {
        // Float division keeps the fraction. A height of 0 gives Infinity or NaN, and no distance
        // then compares below best, so the result stays 9:16.
        float ratio = width / (float) height;
        int[] flags = getVideoRatioArray();
        int match = VIDEO_RATIO_9_16;
        float best = Float.MAX_VALUE;
        // For example, 720x960 gives 0.75, and the distances are 0.1875 for 9:16, 0.25 for 1:1,
        // about 1.03 for 16:9 and 0 for 3:4, so 3:4 wins.
        for (int flag : flags) {
            int[] num = getRatioNum(flag);
            float distance = Math.abs(ratio - num[0] / (float) num[1]);
            // A strict comparison means that on a tie the flag listed earlier is kept.
            if (distance < best) {
                best = distance;
                match = flag;
            }
        }
        return match;
    }
}
