/*
 * Public holder for one face's score, box, landmark and pose arrays, with no logic.
 */
package com.alibaba.security.lrc.vm.model;

import com.alibaba.wireless.depdog.Dog;

public class FaceExtras {
    public float score;
    public int[] box;
    public float[] landMark;
    public float[] pose;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
