package com.alibaba.wireless.popwindow.core;

import android.app.Activity;
import android.os.Handler;

/**
 * Makes the page container of a pop window from its config.
 */
public interface PopPageAdapter {

    IPageContainer onCreateContainer(Activity activity, Handler handler, PopWindowConfig config);
}
