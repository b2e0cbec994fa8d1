/*
 * Defines four template aspect-ratio types and maps a width and height to the nearest of them. The
 * values 9:16, 3:4, 1:1 and 16:9 are kept sorted so that Arrays.binarySearch can find an exact
 * match or the insertion point between two neighbours, and the nearer neighbour wins.
 * getCloseRatio returns the ratio value, getCloseRatioType returns its type constant, and getRatio
 * turns a type back into its value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.base;

import androidx.annotation.IntDef;

import com.alibaba.wireless.depdog.Dog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class TemplateRatio {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Each constant doubles as an index into RATIO_SORTED_ARRAY, which getRatio relies on.
     */
    public static final int RATIO_9_16 = 0;
    public static final int RATIO_3_4 = 1;
    public static final int RATIO_1_1 = 2;
    public static final int RATIO_16_9 = 3;

    //从打开的范围选取最接近的
    private final static float[] RATIO_SORTED_ARRAY = {9f / 16,3f /4, 1,16f/9};
    // 数组元素顺序变了就没法用二分了，单独搞个数组去映射
    private final static int[] RATIO_INDEX_SORTED_ARRAY = {RATIO_9_16, RATIO_3_4, RATIO_1_1, RATIO_16_9};

    /**
     * 获得最近的ratio
     *
     * @param width  宽
     * @param height 高
     * @return ratio
     */
    public static float getCloseRatio(int width, int height) {
        // Example: 4:5 gives 0.8; the insertion point is 2, 1.0 is 0.2 away and 0.75 is 0.05 away,
        // so 0.75 is returned. An exact 720x1280 gives 0.5625, found at index 0.
        float ratio = (float) width / height;
        //可以使用查找表，不过好像最好的仅仅3-4，1-1，还可以不要全屏，通过模版比例对拍摄比例进行适配
        int foundIndex = Arrays.binarySearch(RATIO_SORTED_ARRAY, ratio);
        if (foundIndex >= 0) {
            return RATIO_SORTED_ARRAY[foundIndex];
        }
        // 未找到时 binarySearch 返回 -(插入点) - 1
        int left = -foundIndex - 1;
        // Any ratio below 9/16 clamps to the narrowest value.
        if (left <= 0) {
            return RATIO_SORTED_ARRAY[0];
        }
        if (left >= RATIO_SORTED_ARRAY.length) {
            return RATIO_SORTED_ARRAY[RATIO_SORTED_ARRAY.length - 1];
        }

        float deltaLeft = Math.abs(ratio - RATIO_SORTED_ARRAY[left]);
        float deltResult = Math.abs(ratio - RATIO_SORTED_ARRAY[left - 1]);

        // A tie goes to the larger neighbour, because only a strictly larger left distance selects
        // left - 1.
        if (deltaLeft > deltResult) {
            return RATIO_SORTED_ARRAY[left - 1];
        } else {
            return RATIO_SORTED_ARRAY[left];
        }
    }


    /**
     * 获得最近的ratio
     *
     * @param width  宽
     * @param height 高
     * @return ratio
     */
    public static @RatioOption
    int getCloseRatioType(int width, int height) {
        // Uses the same search as getCloseRatio, but returns a type constant instead of the ratio.
        float ratio = (float) width / height;
        //可以使用查找表，不过好像最好的仅仅3-4，1-1，还可以不要全屏，通过模版比例对拍摄比例进行适配
        int foundIndex = Arrays.binarySearch(RATIO_SORTED_ARRAY, ratio);
        if (foundIndex >= 0) {
            // The found index is returned as a type directly; this holds only while
            // RATIO_INDEX_SORTED_ARRAY maps each position to itself.
            return foundIndex;
        }
        // 未找到时 binarySearch 返回 -(插入点) - 1
        int left = -foundIndex - 1;
        if (left <= 0) {
            return RATIO_9_16;
        }
        if (left >= RATIO_SORTED_ARRAY.length) {
            return RATIO_INDEX_SORTED_ARRAY[RATIO_INDEX_SORTED_ARRAY.length - 1];
        }

        float deltaLeft = Math.abs(ratio - RATIO_SORTED_ARRAY[left]);
        float deltResult = Math.abs(ratio - RATIO_SORTED_ARRAY[left - 1]);

        if (deltaLeft > deltResult) {
            return RATIO_INDEX_SORTED_ARRAY[left - 1];
        } else {
            return RATIO_INDEX_SORTED_ARRAY[left];
        }
    }

    /**
     * Unknown values fall through to the default branch and give 9/16.
     */
    public static float getRatio(@RatioOption int ratioType) {
        switch (ratioType) {
            case RATIO_9_16:
            default:
                return RATIO_SORTED_ARRAY[RATIO_9_16];
            case RATIO_3_4:
                return RATIO_SORTED_ARRAY[RATIO_3_4];
            case RATIO_1_1:
                return RATIO_SORTED_ARRAY[RATIO_1_1];
            case RATIO_16_9:
                return RATIO_SORTED_ARRAY[RATIO_16_9];
        }
    }


    /**
     * Source-only retention: this only lets lint check ints passed as ratio types and has no
     * effect at runtime.
     */
    @IntDef({RATIO_9_16, RATIO_3_4, RATIO_1_1, RATIO_16_9})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RatioOption {
    }

    public interface RatioChangeListener {
        void onRatioSelect(@TemplateRatio.RatioOption int ratio);
    }
}
