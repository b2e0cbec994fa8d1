/*
 * Applies optional crash-reporter features chosen by Configuration flags that default to true. The
 * constructor may register an uncaught-exception ignore with the CatcherManager, while enable and
 * disable turn JIT compilation off and back on, and only below API 21.
 */
package com.alibaba.motu.crashreporter;

import android.content.Context;
import android.os.Build;

import com.alibaba.motu.crashreporter.ignores.FakeFinallzeExceptionIgnore;
import com.alibaba.wireless.depdog.Dog;

class LabFeatureManager {

    Context       mContext;
    Configuration mConfiguration;
    CatcherManager mCatcherManager;

    static {
        Dog.watch(370, "com.taobao.android:crashreporter");
    }

    LabFeatureManager(Context context, Configuration configuration, CatcherManager catcherManager) {
        mContext = context;
        mConfiguration = configuration;
        mCatcherManager = catcherManager;

        // This runs once, at construction time, so the flag is read only once per instance.
        if (mConfiguration.getBoolean("Configuration.enableFinalizeFake", true)) {
            mCatcherManager.addUncaughtExceptionIgnore(new FakeFinallzeExceptionIgnore());
        }
    }

    void enable() {
        if (mConfiguration.getBoolean("Configuration.disableJitCompilation", true) && Build.VERSION.SDK_INT < 21) {
            Utils.VMRuntimeUtils.disableJitCompilation();
        }
    }

    void disable() {
        // Uses the same key and SDK check as enable, so disable only restarts JIT where enable
        // could have stopped it.
        if (mConfiguration.getBoolean("Configuration.disableJitCompilation", true) && Build.VERSION.SDK_INT < 21) {
            Utils.VMRuntimeUtils.startJitCompilation();
        }
    }
}
