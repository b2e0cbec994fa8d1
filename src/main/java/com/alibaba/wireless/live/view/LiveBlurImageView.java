package com.alibaba.wireless.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The cover image shown over a live video until its first frame renders.
 */
public class LiveBlurImageView extends ImageView {

    public LiveBlurImageView(Context context) {
        super(context);
    }

    public LiveBlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBlurImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
