package com.alibaba.wireless.dlog;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.dlog.strategy.IDLogStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Business log records (tag, code, message or arguments, page). Each record gets a log trace id,
 * is written to the app log and to every enabled strategy, and the last traces are kept for crash
 * reports. The "R" forms are records that are also meant for upload.
 */
public class DLog {
    private static final int TRACE_STACK_SIZE = 20;

    private static final List<IDLogStrategy> sStrategies = new CopyOnWriteArrayList<IDLogStrategy>();
    private static final LinkedList<String> sTraceStack = new LinkedList<String>();
    private static final AtomicLong sTraceSeq = new AtomicLong();
    private static String sCurrentTrace;

    public static void addStrategy(IDLogStrategy strategy) {
        sStrategies.add(strategy);
    }

    public static void i(String tag, String code, String message, String page) {
        record("info", tag, code, page, message, null);
    }

    public static void i(String tag, String code, Map<String, String> args, String page) {
        record("info", tag, code, page, null, args);
    }

    public static void iR(String tag, String code, Map<String, String> args, String page) {
        record("info", tag, code, page, null, args);
    }

    public static void e(String tag, String code, String message, String page) {
        record("error", tag, code, page, message, null);
    }

    /** An error record of a module: the module is kept with the record's arguments. */
    public static void e(String tag, String code, String message, String page, String module) {
        Map<String, String> args = new HashMap<String, String>();
        args.put("module", module);
        record("error", tag, code, page, message, args);
    }

    public static void e(String tag, String code, Map<String, String> args, String page) {
        record("error", tag, code, page, null, args);
    }

    public static void eR(String tag, String code, Map<String, String> args, String page) {
        record("error", tag, code, page, null, args);
    }

    /** Trace id of the last record, or null before the first. */
    public static String getCurrentLogTrace() {
        return sCurrentTrace;
    }

    /** Trace ids and tags of the last records, oldest first. */
    public static String getLogTraceStack() {
        synchronized (sTraceStack) {
            return new ArrayList<String>(sTraceStack).toString();
        }
    }

    private static void record(String level, String tag, String code, String page, String message, Map<String, String> args) {
        String trace = Long.toHexString(System.currentTimeMillis()) + "-" + sTraceSeq.incrementAndGet();
        sCurrentTrace = trace;
        synchronized (sTraceStack) {
            sTraceStack.add(trace + ":" + tag);
            if (sTraceStack.size() > TRACE_STACK_SIZE) {
                sTraceStack.removeFirst();
            }
        }
        String text = "[" + code + "] " + (message != null ? message : String.valueOf(args)) + " page=" + page + " trace=" + trace;
        if ("error".equals(level)) {
            Log.e(tag, text);
        } else {
            Log.i(tag, text);
        }
        for (IDLogStrategy strategy : sStrategies) {
            if (!strategy.isEnable(level, tag, trace, page, message)) {
                continue;
            }
            if (args != null) {
                strategy.log(level, tag, trace, page, message, new HashMap<String, String>(args), null);
            } else {
                strategy.log(level, tag, trace, page, message);
            }
        }
    }
}
