// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a Runnable whose body
// (safeRun) may throw; what it throws is logged instead of ending the thread. A tag names the task.
package com.taobao.android.weex_framework.util;

import android.util.Log;

public abstract class RunnableEx implements Runnable {
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable t) {
            Log.e("RunnableEx", "task " + (tag == null ? "" : tag) + " failed", t);
        }
    }

    public abstract void safeRun() throws Exception;
}
