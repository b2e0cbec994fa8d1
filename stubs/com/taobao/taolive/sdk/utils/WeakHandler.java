package com.taobao.taolive.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the live SDK's main-thread handler that holds its IHandler weakly and hands each
 * message on to it while it is alive.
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
