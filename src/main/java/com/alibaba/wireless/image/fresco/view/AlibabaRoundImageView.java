package com.alibaba.wireless.image.fresco.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An AlibabaImageView clipped to a circle, for avatars.
 */
public class AlibabaRoundImageView extends AlibabaImageView {

    public AlibabaRoundImageView(Context context) {
        this(context, null);
    }

    public AlibabaRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }
}
