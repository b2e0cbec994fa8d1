/*
 * Describes the face landmark layout: 106 landmarks, their flat x,y array size of 212, and named
 * landmark indices, plus per-face int fields.
 */
package com.taobao.android.face3d;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class FaceDataLayout implements Serializable  {

    static {
        Dog.watch(110, "com.taobao.android:face3dsdk");
    }
    public static final int LANDMARK_COUNT = 106;
    // x and y per landmark
    public static final int LANDMARK_ARRAY_SIZE = LANDMARK_COUNT * 2;

    public static final int POINT_COUNT = 106;

    public int bounds;

    public int orientation;

    public int visibility;

    public int landmark;

    public int score;

    public int stride;


    /**
     * These indices must stay below LANDMARK_COUNT, that is, in the range 0 to 105.
     */
    public static final int UPPER_LIP_INNER_C = 98;

    public static final int LOWER_LIP_INNER_C = 102;

    public static final int PUPIL_L = 104;

    public static final int PUPIL_R = 105;

}
