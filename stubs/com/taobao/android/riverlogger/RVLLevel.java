// Stand-in for the river logger (com.taobao.android.riverlogger): log levels.
package com.taobao.android.riverlogger;

public enum RVLLevel {
    Error(android.util.Log.ERROR),
    Warn(android.util.Log.WARN),
    Info(android.util.Log.INFO),
    Debug(android.util.Log.DEBUG),
    Verbose(android.util.Log.VERBOSE);

    final int priority;

    RVLLevel(int priority) {
        this.priority = priority;
    }
}
