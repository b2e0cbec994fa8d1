package com.alibaba.wireless.livecore.bean;

import android.graphics.drawable.Drawable;

/**
 * A loaded title tag icon and its natural size in pixels.
 */
public class TitleTagBean {
    public Drawable drawable;
    public float width;
    public float height;

    public TitleTagBean(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }
}
