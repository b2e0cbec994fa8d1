package com.taobao.taobao.message.linkmonitor;

import android.text.TextUtils;

import com.taobao.message.kit.util.MsgLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push link trace: one trace a pushed message, from its arrival to the shown notification or
 * the step that dropped it. Each step is logged; a trace is kept until it ends.
 */
public class PushUtility {

    private static final String TAG = "im_chain_push";

    private static final Map<String, Trace> TRACES = new ConcurrentHashMap<>();

    static class Trace {
        final Map<String, String> args = new HashMap<>();
        final List<String> steps = new ArrayList<>();
    }

    /**
     * A mutable map of one entry, so callers can add more.
     */
    public static Map<String, String> getMap(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Starts a trace with these arguments and returns its id.
     */
    public static String startTrace(Map<String, String> args) {
        String traceId = UUID.randomUUID().toString();
        Trace trace = new Trace();
        if (args != null) {
            trace.args.putAll(args);
        }
        TRACES.put(traceId, trace);
        MsgLog.d(TAG, "startTrace ", traceId, " ", args);
        return traceId;
    }

    /**
     * Records a step of a running trace; an unknown or null id is ignored.
     */
    public static void traceId(String traceId, String step, String errorCode, Map<String, String> args) {
        Trace trace = traceId == null ? null : TRACES.get(traceId);
        if (trace == null) {
            return;
        }
        trace.steps.add(TextUtils.isEmpty(errorCode) ? step : step + ":" + errorCode);
        if (args != null) {
            trace.args.putAll(args);
        }
        MsgLog.d(TAG, "trace ", traceId, " step=", step, " error=", errorCode);
    }

    public static void appendArgsForTrace(String traceId, Map<String, String> args) {
        Trace trace = traceId == null ? null : TRACES.get(traceId);
        if (trace != null && args != null) {
            trace.args.putAll(args);
        }
    }

    /**
     * Records the last step and ends the trace; success false marks the message as dropped there.
     */
    public static void endTraceId(String traceId, String step, String errorCode, Map<String, String> args, boolean success) {
        traceId(traceId, step, errorCode, args);
        Trace trace = traceId == null ? null : TRACES.remove(traceId);
        if (trace == null) {
            return;
        }
        MsgLog.i(TAG, "endTrace ", traceId, " success=", success, " steps=", trace.steps, " args=", trace.args);
    }
}
