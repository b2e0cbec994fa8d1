// Stand-in for the river logger (com.taobao.android.riverlogger): one structured log line
// (module, event, fields, error); done() writes it to the Android log.
package com.taobao.android.riverlogger;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class RVLBuilder {
    private final RVLLevel level;
    private final String module;
    private final String event;
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private String traceId;
    private long timestamp;
    private String errorCode;
    private String errorMsg;

    public RVLBuilder(RVLLevel level, String module, String event) {
        this.level = level;
        this.module = module;
        this.event = event;
    }

    public RVLBuilder traceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public RVLBuilder append(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public RVLBuilder error(int code, String msg) {
        return error(String.valueOf(code), msg);
    }

    public RVLBuilder error(String code, String msg) {
        this.errorCode = code;
        this.errorMsg = msg;
        return this;
    }

    public RVLBuilder timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public void done() {
        StringBuilder sb = new StringBuilder(event == null ? "" : event);
        if (traceId != null) {
            sb.append(" trace=").append(traceId);
        }
        if (timestamp > 0) {
            sb.append(" ts=").append(timestamp);
        }
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            sb.append(' ').append(e.getKey()).append('=').append(e.getValue());
        }
        if (errorCode != null) {
            sb.append(" error ").append(errorCode).append(": ").append(errorMsg);
        }
        Log.println(level.priority, module == null ? "RVL" : module, sb.toString());
    }
}
