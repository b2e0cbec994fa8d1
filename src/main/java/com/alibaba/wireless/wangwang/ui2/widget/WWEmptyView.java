package com.alibaba.wireless.wangwang.ui2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The line a list shows in its place when it has nothing to show.
 */
public class WWEmptyView extends TextView {

    public WWEmptyView(Context context) {
        this(context, null);
    }

    public WWEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
