package com.alibaba.wireless.wangwang.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.wireless.widget.view.RedDot;

/**
 * The IM pages' unread dot: the app's {@link RedDot}, showing the number unless told otherwise.
 */
public class RedDotNew extends RedDot {

    public RedDotNew(Context context) {
        super(context);
    }

    public RedDotNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedDotNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNum(int num) {
        setNum(num, true);
    }
}
