package com.alibaba.wireless.windvane.monitor;

import android.view.MotionEvent;

import com.alibaba.wireless.core.util.Log;

/**
 * Counts the page's scroll gestures (a move of more than SLOP pixels between down and up).
 */
public class WebScrollTrackerImpl implements IWebScrollTracker {
    private static final float SLOP = 24f;
    private float mDownY;
    private boolean mScrolling;
    private int mScrollCount;

    @Override
    public void trackWebScroll(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling && Math.abs(ev.getY() - mDownY) > SLOP) {
                    mScrolling = true;
                    mScrollCount++;
                    Log.d("WebScroll", "scroll " + mScrollCount);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void destroy() {
        mScrollCount = 0;
    }
}
