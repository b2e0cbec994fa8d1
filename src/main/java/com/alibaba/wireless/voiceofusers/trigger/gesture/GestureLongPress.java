/*
 * Detects a press held by a fixed number of fingers for a fixed time. When the expected finger
 * count lands, the positions and ids of the pointers are saved and a delayed message is posted on
 * a main-looper handler. A change in finger count, a lift, a cancel, or any tracked pointer moving
 * beyond the slop removes the message. If the message arrives, the callback fires and every later
 * event of that gesture is reported as consumed until the next ACTION_DOWN.
 */
package com.alibaba.wireless.voiceofusers.trigger.gesture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

class GestureLongPress {

    private Handler mHandler;
    private boolean mIsTracking;
    private boolean mIsDetected;

    /**
     * One row per finger, holding the start x, start y and pointer id at INDEX_X, INDEX_Y and
     * INDEX_ID.
     */
    private int[][] mPointers;

    /**
     * Compared with a squared distance, so 600 allows about 24.5 pixels of movement from the start
     * point.
     */
    private static final int TOUCH_SLOT = 600;

    private static final int POINTER_LENGTH = 3;
    private static final int INDEX_X = 0;
    private static final int INDEX_Y = 1;
    private static final int INDEX_ID = 2;

    private static final int MSG_PRESS_DETECT = 0;

    /**
     * Milliseconds; zero or less means detection fires as soon as the start event arrives.
     */
    private long mPressDuration;

    private final Callback mCallback;

    public interface Callback {
        void onLongPressDetected();
    }

    public GestureLongPress(Callback callback, int fingers, long pressDuration) {
        mCallback = callback;
        mPointers = new int[fingers][POINTER_LENGTH];
        mPressDuration = pressDuration;

        // The main looper makes onDetectPress and the callback run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_PRESS_DETECT) {
                    onDetectPress();
                }
            }
        };
    }

    /**
     * Notify of a touch event is received.
     * @param event the event
     * @return true if this touch event is consumed
     */
    public boolean onTouch(MotionEvent event) {
        // 手指个数
        final int count = event.getPointerCount();
        // 当前事件类型
        final int action = event.getActionMasked();

        //清零命令
        if (action == MotionEvent.ACTION_DOWN) {
            // A fresh gesture clears the previous detection so tracking can start again.
            mIsDetected = false;
        }

        if (mIsDetected) {
            return mIsDetected;
        }

        if (isStartAction(action, count)) {  // start touch detection
            onStartPress(event);
        } else if (mIsTracking) {
            // End is tested before move, so an event with a different finger count cancels
            // tracking even when it is a move.
            if (isEndAction(action, count)) {
                cancelPress();
            } else if (isMoveAction(action, count)) {
                onMove(event);
            }
        }

        return mIsDetected;
    }

    /**
     * 是否进入长按
     */
    private boolean isStartAction(int action, int count) {

        // With two fingers, tracking starts only on ACTION_POINTER_DOWN carrying two pointers,
        // i.e. when the second finger lands; with one finger it starts on ACTION_DOWN.
        if (mPointers.length != count) {
            return false;
        }

        // 选择了多个手指放入
        if (count > 1) {
            return MotionEvent.ACTION_POINTER_DOWN == action;
        }
        return MotionEvent.ACTION_DOWN == action;
    }

    /**
     * 是否为移动事件
     */
    private boolean isMoveAction(int action, int count) {
        if (mPointers.length != count) {
            return false;
        }
        return MotionEvent.ACTION_MOVE == action;
    }

    /**
     * 是否为结束移动
     */
    private boolean isEndAction(int action, int count) {
        // Any other finger count ends tracking, for example a third finger landing during a
        // two-finger press.
        if (mPointers.length != count ) {
            return true;
        }

        // ACTION_POINTER_UP still reports the lifting pointer in its count, so lifting one of two
        // fingers arrives here with count 2 and ends tracking.
        return MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action
                || MotionEvent.ACTION_POINTER_UP == action;
    }
    private void onMove(MotionEvent event) {
        if (isOutOfSlop(event)) {
            cancelPress();
        }
    }

    /***
     * 计算两点间的距离有多大
     */
    private boolean isOutOfSlop(MotionEvent event) {
        final int count = mPointers.length;
        boolean outOfSlop = false;
        for (int i = 0; i < count; i++) {
            int[] pointer = mPointers[i];
            // Pointer indices can change between events, so each saved id is mapped to its current
            // index in this event.
            int index = event.findPointerIndex(pointer[INDEX_ID]);
            // 计算两点之间的距离有多大
            final int distanceSquare = distanceSquare(pointer[INDEX_X], pointer[INDEX_Y],
                    event.getX(index), event.getY(index));
            // The first pointer beyond the slop ends the loop with true; only if every pointer
            // stays within it is false returned.
            if (distanceSquare > TOUCH_SLOT) {
                outOfSlop = true;
            } else {
                outOfSlop = false;
            }
            if (outOfSlop) {
                break;
            }
        }
        return outOfSlop;
    }

    /**
     * 计算一下两个点之间的距离的平方
     */
    public static final int distanceSquare(final float x0, final float y0, final float x, final float y) {
        // Differences are truncated to int before squaring, e.g. dx 20.7 and dy 15 give 400 + 225
        // = 625, which exceeds the 600 slop.
        int a = (int) Math.abs(x0 - x);
        int b = (int) Math.abs(y0 - y);
        return a * a + b * b;
    }



    /**
     * 初始化数据结构
     */
    private void onStartPress(MotionEvent event) {
        mIsTracking = true;
        // Fires at once without saving pointers or posting a message.
        if (mPressDuration <= 0) {
            onDetectPress();
            return;
        }

        // 存放手指的位置信息
        saveInitialPointers(event);

        mHandler.sendEmptyMessageDelayed(MSG_PRESS_DETECT, mPressDuration);
    }

    private void saveInitialPointers(MotionEvent event) {
        final int count = mPointers.length;
        for (int i = 0; i < count; i++) {
            // Uses pointer indices 0 to length-1 directly, which is valid because isStartAction
            // only lets through events with exactly that many pointers.
            mPointers[i][INDEX_X] = (int) event.getX(i);
            mPointers[i][INDEX_Y] = (int) event.getY(i);
            mPointers[i][INDEX_ID] = event.getPointerId(i);
        }
    }

    private void cancelPress() {
        mIsTracking = false;
        // Removes the pending detect message so an abandoned press never fires.
        mHandler.removeMessages(MSG_PRESS_DETECT);
    }

    /**
     * 长按事件触发
     */
    private void onDetectPress() {
        // Cancelling first clears tracking and any pending message, so moves after detection are
        // not processed again.
        cancelPress();
        mIsDetected = true;
        if (mCallback != null) {
            mCallback.onLongPressDetected();
        }
    }

}
