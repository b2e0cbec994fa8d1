/*
 * Tracks the touch-down point and the last single-tap time, to tell taps from drags and to detect
 * double taps. handleTouchDown must run on ACTION_DOWN so the slop test measures from that point.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.textedit.bubble;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

class ContentTouchHelper {

    private float mDownX;
    private float mDownY;

    private long mLastClickTime;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    void handleTouchDown(MotionEvent event) {
        mDownX = event.getX();
        mDownY = event.getY();
    }

    /**
     * 判断Move变化范围是否在Touch阈值内
     */
    boolean handleTouchUpAndCancel(MotionEvent event) {
        int scaledTouchSlop = ViewConfiguration.get(AppUtil.getApplication()).getScaledTouchSlop();
        double distance = PointF.length(event.getX() - mDownX, event.getY() - mDownY);
        return (int) distance <= scaledTouchSlop;
    }

    boolean isDoubleClick(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        long time = System.currentTimeMillis() - mLastClickTime;
        // A gap under 500 ms counts as a double tap. A double tap leaves mLastClickTime unchanged,
        // so a third tap within 500 ms of the first also counts. The very first tap measures from
        // 0 and only records its time.
        boolean isDoubleClick = time < 500;
        if (isDoubleClick) {
            return true;
        } else {
            mLastClickTime = System.currentTimeMillis();
            return false;
        }
    }
}
