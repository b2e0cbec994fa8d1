package com.alibaba.wireless.widget.loadinglayout;

import android.app.Activity;

/**
 * A loading indicator that LoadingViewCreator builds: shown while a page loads, with its
 * progress and background.
 */
public interface ILoadingLayout {
    void setLoadingBackground(int color);

    void setAcitivty(Activity activity);

    boolean isRefreshing();

    void show();

    void hide();

    void setProgress(int progress);

    void showTitle(boolean b);
}
