package com.alibaba.wireless.popwindow.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.popwindow.container.DefaultPageContainer;
import com.alibaba.wireless.popwindow.core.IPageContainer;
import com.alibaba.wireless.popwindow.core.PopPageAdapter;
import com.alibaba.wireless.popwindow.core.PopWindowConfig;

/**
 * Hands the container's making to onCreateCustomContainer, which a window's own adapter
 * overrides; by default a plain container of the content URL.
 */
public class DefaultPopPageAdapter implements PopPageAdapter {

    @Override
    public IPageContainer onCreateContainer(Activity activity, Handler handler, PopWindowConfig config) {
        return onCreateCustomContainer(activity, handler, config);
    }

    public IPageContainer onCreateCustomContainer(Activity activity, Handler handler, PopWindowConfig config) {
        return new DefaultPageContainer(config.getContentUrl(), handler, config);
    }
}
