package com.alibaba.wireless.detail.core.manager;

import android.app.Activity;

/**
 * The component manager of one offer detail page, kept with the page it serves.
 */
public class ComponentManager {

    private final Activity mActivity;

    public ComponentManager(Activity activity) {
        mActivity = activity;
    }
}
