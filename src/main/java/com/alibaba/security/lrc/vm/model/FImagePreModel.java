/*
 * Mutable holder for one detected region: its box position and size, a score, and pose and
 * landmark arrays. score and landMarkSize start at -1.
 */
package com.alibaba.security.lrc.vm.model;

import com.alibaba.wireless.depdog.Dog;

public class FImagePreModel {
    public int x;
    public int y;
    public int width;
    public int height;
    public float score = -1;
    public float[] pPose;
    public float[] landMark;
    public int landMarkSize = -1;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
