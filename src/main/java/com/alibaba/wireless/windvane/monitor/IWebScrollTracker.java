package com.alibaba.wireless.windvane.monitor;

import android.view.MotionEvent;

/**
 * Takes touch events to track web scrolling; destroy releases what the tracker holds.
 */
public interface IWebScrollTracker {

    /**
     * Track js web 滚动
     */
    void trackWebScroll(MotionEvent ev);

    /**
     * 释放资源
     */
    void destroy();
}
