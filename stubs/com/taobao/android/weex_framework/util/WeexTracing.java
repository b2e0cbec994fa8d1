// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): trace points of the
// engine, handed on to the platform's trace (android.os.Trace); flows and instants, which it has
// no form for, become verbose log lines.
package com.taobao.android.weex_framework.util;

import android.os.Trace;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public class WeexTracing {
    private static final String TAG = "WeexTracing";
    private static final AtomicLong sId = new AtomicLong();

    private static String section(String name) {
        return name.length() > 127 ? name.substring(0, 127) : name;
    }

    public static long tracingID() {
        return sId.incrementAndGet();
    }

    public static void begin(String name) {
        Trace.beginSection(section(name));
    }

    public static void begin(String name, String[] args) {
        begin(name);
    }

    public static void end(String name) {
        Trace.endSection();
    }

    public static void asyncBegin(String name, long id) {
        Trace.beginAsyncSection(section(name), (int) id);
    }

    public static void asyncEnd(String name, long id) {
        Trace.endAsyncSection(section(name), (int) id);
    }

    public static void flowBegin(String name, long id) {
        Log.v(TAG, "flow begin " + name + " #" + id);
    }

    public static void flowStep(String name, long id) {
        Log.v(TAG, "flow step " + name + " #" + id);
    }

    public static void flowEnd(String name, long id) {
        Log.v(TAG, "flow end " + name + " #" + id);
    }

    public static void instant(String name, String[] args) {
        Log.v(TAG, name + " " + Arrays.toString(args));
    }
}
