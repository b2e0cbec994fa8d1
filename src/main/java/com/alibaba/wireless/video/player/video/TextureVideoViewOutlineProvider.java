package com.alibaba.wireless.video.player.video;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a video view to a rounded rectangle of the given corner radius (in pixels).
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private final float mRadius;

    public TextureVideoViewOutlineProvider(int radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(rect, mRadius);
    }
}
