package com.alibaba.wireless.windvane.config;

import android.net.Uri;

/**
 * Per-page loading settings of the web screens: a full-page loading view, no progress bar, and
 * single-container pages. No page rule for them is in the app (nothing sets one), so every page
 * gets the plain web screen: progress bar, no loading view, an ordinary screen.
 */
public class AliWVLoadingConfig {
    private static final AliWVLoadingConfig INSTANCE = new AliWVLoadingConfig();

    public static AliWVLoadingConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLoadingViewEnabled(Uri uri) {
        return false;
    }

    public boolean isProgressBarForbidden(Uri uri) {
        return false;
    }

    public boolean isSingleContainer(Uri uri) {
        return false;
    }
}
