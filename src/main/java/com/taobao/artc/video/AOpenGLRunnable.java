/*
 * Provides a one-time GL thread setup hook. Because the flag is static, checkGLThread runs
 * initGLThread only on the first call from any instance and skips it afterwards. run does nothing.
 */
package com.taobao.artc.video;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

public class AOpenGLRunnable implements Runnable {
    private static final String TAG = "AOpenGLRunnable";

    private static boolean gl_thread_init = false;

    static {
        Dog.watch(249, "com.taobao.android:artc_engine_aar");
    }

    private static void initGLThread() {
        Log.d(TAG, "initGLThread");
    }

    public void checkGLThread() {
        if (!gl_thread_init) {
            initGLThread();
            gl_thread_init = true;
        }
    }

    @Override
    public void run() {
    }
}
