package com.alibaba.wireless.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A page-state view (loading, retry) held in a TCommonAssembleLayout; pages bring these in front of
 * their own content.
 */
public class CommonAssembleView extends FrameLayout {

    public CommonAssembleView(Context context) {
        super(context);
    }

    public CommonAssembleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
