package com.alibaba.wireless.im.ui.refactor;

import android.view.View;

/**
 * A part of a page that creates its view, binds its data and lets the view go.
 */
public interface IRender {

    View createView();

    void bindData();

    void destroyView();
}
