/*
 * Each constructor calls init after the superclass constructor. init installs an outline provider
 * and turns on outline clipping, so the view draws as a centered circle.
 */
package com.alibaba.wireless.image.fresco.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An AlibabaImageView drawn as a circle (its outline clips the image to the inscribed circle).
 */
public class AlibabaRoundImageView extends AlibabaImageView {

    public AlibabaRoundImageView(Context context) {
        super(context);
        init();
    }

    public AlibabaRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlibabaRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The diameter is the shorter side, centered on the longer one. A 200x100 view
                // gives size 100, left 50 and top 0, so the oval runs from 50,0 to 150,100.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without clipping, the outline would only shape the shadow and the image would still fill
        // the rectangle.
        setClipToOutline(true);
    }
}
