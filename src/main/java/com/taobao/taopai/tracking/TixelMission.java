package com.taobao.taopai.tracking;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine's record of one session's work: each function (record, import, export ...) is
 * logged with its outcome and how long it took.
 */
public class TixelMission {
    private static final String TAG = "TixelMission";

    private final String sessionId;

    private final String subMission;

    private final Map<String, Long> startTimes = new HashMap<>();

    private boolean needFaceCollector;

    private boolean needCompositorCollector;

    public TixelMission(String sessionId, String subMission) {
        this.sessionId = sessionId;
        this.subMission = subMission;
    }

    public void functionStart(String function) {
        startTimes.put(function, SystemClock.elapsedRealtime());
    }

    public void functionEnd(String function, Map<String, Object> info) {
        Log.i(TAG, describe(function, true) + (info == null ? "" : " " + info.keySet()));
    }

    public void functionEnd(String function, boolean success, Throwable error) {
        Log.i(TAG, describe(function, success), error);
    }

    public void functionEnd(String name, boolean success, Throwable error, Map<String, Object> extraInfo) {
        Log.i(TAG, describe(name, success) + (extraInfo == null ? "" : " " + extraInfo.keySet()), error);
    }

    private String describe(String function, boolean success) {
        Long start = startTimes.remove(function);
        long elapsed = start == null ? -1 : SystemClock.elapsedRealtime() - start;
        return "session " + sessionId + "/" + subMission + " " + function + (success ? " ok" : " failed")
                + " in " + elapsed + " ms (face collector " + needFaceCollector
                + ", compositor collector " + needCompositorCollector + ")";
    }

    public void setNeedCompositorCollector(boolean need) {
        this.needCompositorCollector = need;
    }

    public void setNeedFaceCollector(boolean need) {
        this.needFaceCollector = need;
    }
}
