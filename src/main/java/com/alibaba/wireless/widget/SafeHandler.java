package com.alibaba.wireless.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * A Handler whose message handling can't crash the app: an exception thrown while handling a
 * message is logged and dropped.
 */
public class SafeHandler extends Handler {
    private static final String TAG = "SafeHandler";

    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Throwable t) {
            Log.e(TAG, "message " + msg.what + " failed", t);
        }
    }
}
