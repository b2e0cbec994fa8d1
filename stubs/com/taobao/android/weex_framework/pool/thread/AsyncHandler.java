// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): an instance's own script
// thread; release() ends it once its queued work is done.
package com.taobao.android.weex_framework.pool.thread;

import android.os.HandlerThread;

public class AsyncHandler extends MainHandler {

    public AsyncHandler() {
        super(startThread());
    }

    private static android.os.Looper startThread() {
        HandlerThread thread = new HandlerThread("WeexJSThread");
        thread.start();
        return thread.getLooper();
    }

    @Override
    public void release() {
        handler.getLooper().quitSafely();
    }
}
