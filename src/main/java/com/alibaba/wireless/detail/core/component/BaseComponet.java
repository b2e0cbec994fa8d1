package com.alibaba.wireless.detail.core.component;

import android.view.View;
import android.view.ViewGroup;

/**
 * One component of an offer detail page: a view in the page's list.
 */
public abstract class BaseComponet {

    /**
     * The component's view, made inside the list that shows it.
     */
    public abstract View createView(ViewGroup parent);
}
