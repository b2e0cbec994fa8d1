package com.alibaba.wireless.roc.component;

import android.content.Context;

/**
 * A UI component that pops over the page instead of taking a place in its list; NativePageComponent
 * keeps these apart (getPopComponents).
 */
public abstract class PopComponent<T> extends RocUIComponent<T> {

    public PopComponent(Context context) {
        super(context);
    }
}
