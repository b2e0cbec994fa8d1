/*
 * One dialog choice: the value passed back on tap, the text shown on its cell, and a flag marking
 * the current value.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog;

import com.alibaba.wireless.depdog.Dog;

public class BottomDialogData<T> {
    public T mValue;
    public String mText;

    /**
     * 标记是否当前值
     */
    public boolean mIsCurValue;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomDialogData(T value, String text) {
        mValue = value;
        mText = text;
    }

}
