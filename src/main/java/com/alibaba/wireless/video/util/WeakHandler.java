package com.alibaba.wireless.video.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its target weakly and hands each message on to it while the
 * target is alive, so a pending message does not keep a closed view in memory.
 */
public class WeakHandler extends Handler {

    private final WeakReference<IHandler> mTarget;

    public WeakHandler(IHandler target) {
        super(Looper.getMainLooper());
        mTarget = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler target = mTarget.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
