/*
 * Holds optional settings that BaseBottomDialog.show() reads: a vertical offset from the bottom
 * edge and a background for the presenter's view. Setters return this so calls can be chained.
 */
package com.alibaba.wireless.videoclip.magicwand.common.dialog;

import android.graphics.drawable.Drawable;

import com.alibaba.wireless.depdog.Dog;

/**
 * 底部弹窗配置.
 */
public class BottomDialogConfig {
    private int y;
    private Drawable mBackgroundDrawable;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public BottomDialogConfig setY(int y) {
        this.y = y;
        return this;
    }

    public int getY() {
        return y;
    }

    public BottomDialogConfig setBackground(Drawable drawable) {
        mBackgroundDrawable = drawable;
        return this;
    }

    public Drawable getBackground() {
        return mBackgroundDrawable;
    }
}
