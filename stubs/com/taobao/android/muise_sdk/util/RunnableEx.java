// Stand-in for the muise renderer (com.taobao.android.muise_sdk): a Runnable whose body
// (safeRun) may throw; what it throws is logged instead of ending the thread.
package com.taobao.android.muise_sdk.util;

import android.util.Log;

public abstract class RunnableEx implements Runnable {

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable t) {
            Log.e("RunnableEx", "task failed", t);
        }
    }

    public abstract void safeRun() throws Exception;
}
