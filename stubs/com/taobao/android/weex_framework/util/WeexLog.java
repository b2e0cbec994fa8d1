// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the instance log: each
// call starts a structured line for one instance, written when done() is called.
package com.taobao.android.weex_framework.util;

import com.taobao.android.riverlogger.RVLBuilder;
import com.taobao.android.riverlogger.RVLLevel;

public class WeexLog {

    public static RVLBuilder log(RVLLevel level, int instanceId, String module, String event, String traceId) {
        return new RVLBuilder(level, "Weex/" + module, event).traceId(traceId).append("instanceId", instanceId);
    }

    private static RVLBuilder log(RVLLevel level, int instanceId, String module, String event) {
        return new RVLBuilder(level, "Weex/" + module, event).append("instanceId", instanceId);
    }

    public static RVLBuilder v(int instanceId, String module, String event) {
        return log(RVLLevel.Verbose, instanceId, module, event);
    }

    public static RVLBuilder v(int instanceId, String module, String event, String traceId) {
        return log(RVLLevel.Verbose, instanceId, module, event, traceId);
    }

    public static RVLBuilder i(int instanceId, String module, String event) {
        return log(RVLLevel.Info, instanceId, module, event);
    }

    public static RVLBuilder w(int instanceId, String module, String event) {
        return log(RVLLevel.Warn, instanceId, module, event);
    }

    public static RVLBuilder e(int instanceId, String module, String event) {
        return log(RVLLevel.Error, instanceId, module, event);
    }

    public static RVLBuilder e(int instanceId, String module, String event, String traceId) {
        return log(RVLLevel.Error, instanceId, module, event, traceId);
    }
}
