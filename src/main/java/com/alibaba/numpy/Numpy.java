package com.alibaba.numpy;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.alinnpython.AliNNPython;

public class Numpy {
    private static volatile boolean init = false;
    static {
        Dog.watch(122,"com.taobao.android:numpy");
    }

    /**
     * Returns 1 if already loaded. Returns 0 if the native library fails to load; init then stays
     * false so a later call tries again.
     */
    public synchronized static int init(Context context) {
        if (init) {
            return 1;
        }

        try {
            System.loadLibrary("numpy_python");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }

        // load numpy
        int ret = AliNNPython.copyPyLib(context, "numpy.zip", "numpy");
        // Mark done only when copyPyLib succeeds, so later calls return 1 without copying again.
        init = ret != 0;
        return ret;
    }

}
