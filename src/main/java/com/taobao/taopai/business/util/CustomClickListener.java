package com.taobao.taopai.business.util;

import android.view.View;

/**
 * A click listener that tells a single click from a click that follows the previous one too
 * soon (a double tap), so that a page's action runs once.
 */
public abstract class CustomClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > MIN_CLICK_INTERVAL_MS) {
            lastClickTime = now;
            onSingleClick();
        } else {
            onFastClick();
        }
    }

    protected abstract void onSingleClick();

    protected abstract void onFastClick();
}
