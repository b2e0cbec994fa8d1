package com.taobao.taobao.message.linkmonitor;

import com.taobao.message.kit.util.MsgLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The push link trace: one trace a pushed message, from its arrival to the shown notification or
 * the step that dropped it. Every step is a log line carrying the trace id.
 */
public class PushUtility {

    private static final String TAG = "im_chain_push";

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
        MsgLog.d(TAG, "startTrace ", traceId, " args=", args);
        return traceId;
    }

    /**
     * Records a step of a trace; a null id (no trace) is ignored.
     */
    public static void traceId(String traceId, String step, String errorCode, Map<String, String> args) {
        if (traceId == null) {
            return;
        }
        MsgLog.d(TAG, "trace ", traceId, " step=", step, " error=", errorCode, " args=", args);
    }

    public static void appendArgsForTrace(String traceId, Map<String, String> args) {
        if (traceId == null) {
            return;
        }
        MsgLog.d(TAG, "trace ", traceId, " args=", args);
    }

    /**
     * Records the last step of a trace; success false marks the message as dropped there.
     */
    public static void endTraceId(String traceId, String step, String errorCode, Map<String, String> args, boolean success) {
        if (traceId == null) {
            return;
        }
        MsgLog.i(TAG, "endTrace ", traceId, " step=", step, " error=", errorCode, " success=", success, " args=", args);
    }
}
