/*
 * Measures face-detection cost over a one-second slice after start is called, then reports the
 * total detection time and frame count to the waiting listeners. It wraps another
 * StatisticsCallback: every begin and end is forwarded to it, and this class only adds timing
 * while active. onDetectBegin opens a slice and closes it once 1000 ms have passed, and
 * onDetectEnd adds each frame's duration. A Handler timeout reports empty info if no active frame
 * begins within 1500 ms. Either outcome deactivates the collector and clears the listeners, so
 * start must be called again for another measurement.
 */
package com.taobao.taopai.business.session;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.tixel.logging.Log;
import com.taobao.tixel.vision.AbstractVisionWorker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FaceDetectCollector implements Handler.Callback, AbstractVisionWorker.StatisticsCallback {

    private static final String TAG = "FaceDetectCollector";

    public static final long FACE_DETECT_TIMEOUT = 1500L;
    public static final int FACE_DETECT_TIMEOUT_WHAT = 110;

    private long frameDetectSliceTimestamp;
    private long frameDetectSliceDuration = 1000;
    private long frameDetectStartTimestamp;
    private long frameDetectTimeAccu;
    private int frameDetectCounter;

    private final AbstractVisionWorker.StatisticsCallback next;

    private AtomicBoolean mActived = new AtomicBoolean(false);
    private List<OnFaceCollectorListener> mOnFaceCollectorListeners = new CopyOnWriteArrayList<>();
    private AtomicBoolean mOnceDetectBegin = new AtomicBoolean(false);
    private boolean mIsInitSliceTimestamp = false;

    /**
     * Handler(Callback) uses the looper of the thread that builds this object, and the timeout is
     * handled on that thread.
     */
    private Handler mHandler = new Handler(this);

    static {
        Dog.watch(265, "com.taobao.android:taopai_sdk");
    }

    public void start(OnFaceCollectorListener onFaceCollectorListener) {
        mActived.set(true);
        mOnFaceCollectorListeners.add(onFaceCollectorListener);
        // A pending timeout is kept, so later start calls do not push it back.
        if (!mHandler.hasMessages(FACE_DETECT_TIMEOUT_WHAT)) {
            mHandler.sendEmptyMessageDelayed(FACE_DETECT_TIMEOUT_WHAT, FACE_DETECT_TIMEOUT);
        }
    }

    public FaceDetectCollector(AbstractVisionWorker.StatisticsCallback mVisionDetectStatisticsCallback) {
        this.next = mVisionDetectStatisticsCallback;
    }

    @Override
    public void onDetectBegin(long timestamp) {
        next.onDetectBegin(timestamp);
        if (!mActived.get()) {
            // Cleared so the matching onDetectEnd is ignored.
            mOnceDetectBegin.set(false);
            return;
        } else {
            mOnceDetectBegin.set(true);
        }
        // The first active frame cancels the 1500 ms timeout.
        mHandler.removeMessages(FACE_DETECT_TIMEOUT_WHAT);
        // The timestamp argument only goes to next; timing here uses the uptime clock.
        long frameDetectTimestamp = nowMillis();
        if (!mIsInitSliceTimestamp) {
            mIsInitSliceTimestamp = true;
            frameDetectSliceTimestamp = frameDetectTimestamp;
        }
        frameDetectStartTimestamp = frameDetectTimestamp;
        // Example: a slice opens at 0 ms and frames each take 20 ms. A begin at 1000 ms closes the
        // slice with the frames ended so far. That new frame is not counted, because the collector
        // is now inactive.
        finishFrameDetectSlice(frameDetectStartTimestamp);
    }

    @Override
    public void onDetectEnd(long timestamp) {
        next.onDetectEnd(timestamp);
        if (!mActived.get() || !mOnceDetectBegin.get()) {
            return;
        }
        long frameDetectTimeCurrent = nowMillis() - frameDetectStartTimestamp;
        frameDetectCounter++;
        frameDetectTimeAccu += frameDetectTimeCurrent;
    }

    private static long nowMillis(){
        return SystemClock.uptimeMillis();
    }

    private void finishFrameDetectSlice(long timestamp) {
        long frameDetectSliceElapse = timestamp - frameDetectSliceTimestamp;
        if (frameDetectSliceElapse >= frameDetectSliceDuration) {
            onFrameDetectBatchEnd(frameDetectSliceElapse);
            mIsInitSliceTimestamp = false;
            frameDetectTimeAccu = 0;
            frameDetectCounter = 0;
        }
    }

    private void onFrameDetectBatchEnd(long elapsedTimeMillis) {
        double time = frameDetectTimeAccu;
        int count = frameDetectCounter;
        // Deactivated before notifying, so frames after the report are not measured.
        mActived.set(false);

        FaceCollectorInfo info = new FaceCollectorInfo(time, count);
        for (OnFaceCollectorListener collector : mOnFaceCollectorListeners) {
            collector.onCollectorComplete(info);
        }
        mOnFaceCollectorListeners.clear();

        Log.d(TAG, "time = " + time + "   count = " + count);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == FACE_DETECT_TIMEOUT_WHAT) {
            mActived.set(false);
            for (OnFaceCollectorListener collector : mOnFaceCollectorListeners) {
                // The no-arg info has time 0 and count 0, which is how a timeout is reported.
                collector.onCollectorComplete(new FaceCollectorInfo());
            }
            mOnFaceCollectorListeners.clear();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public static class FaceCollectorInfo {

        public double time;
        public int count;

        static {
            Dog.watch(265, "com.taobao.android:taopai_sdk");
        }

        public FaceCollectorInfo() {
        }

        public FaceCollectorInfo(double time, int count) {
            this.time = time;
            this.count = count;
        }

    }

    public interface OnFaceCollectorListener {

        void onCollectorComplete(FaceCollectorInfo info);

    }

}
