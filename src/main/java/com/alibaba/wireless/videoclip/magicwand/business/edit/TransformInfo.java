/*
 * Plain mutable holder for a placement: integer left and top offsets, plus float width, height,
 * position, scale and rotation values, all starting at Java's zero defaults with no checks.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import com.alibaba.wireless.depdog.Dog;

public class TransformInfo {
    public int mLeft;
    public int mTop;
    public float mWidth;
    public float mHeight;
    public float mPositionX;
    public float mPositionY;
    public float mScale;
    public float mRotate;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
