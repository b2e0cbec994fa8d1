package com.alibaba.wireless.mvvm.support;

import android.content.Context;

/**
 * What a layout is bound for: its owner (screen, fragment or view) and the context it inflates in.
 */
public class BindContext {

    private final Object owner;
    private final Context context;

    public BindContext(Object owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    public Object getOwner() {
        return owner;
    }

    public Context getContext() {
        return context;
    }
}
