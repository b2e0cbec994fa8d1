/*
 * Logs each component render result at debug level and tracks it as a roc_component_render custom
 * event. trackComponentRender first copies every entry of the data JSON into the event arguments
 * as text, then sets type, success and msg.
 */
package com.alibaba.wireless.roc.monitor;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Records how roc components render: each render result is tracked (type, success, message and
 * the component's details), and lifecycle notes are logged.
 */
public class ComponentMonitor {

    private static final String TAG = "ComponentMonitor";

    public static void trackComponentRender(String type, boolean success, JSONObject data, String msg) {
        log(type, success, data, msg);
        Map<String, String> args = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                args.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // These are written after the data entries, so a data key named type, success or msg is
        // overwritten. For example, data {type: x} sent with type "dinamic" is tracked as
        // type=dinamic.
        args.put("type", type);
        args.put("success", String.valueOf(success));
        args.put("msg", msg);
        DataTrack.getInstance().customEvent("roc_component_render", TAG, args);
    }

    public static void log(String type, boolean success, JSONObject data, String msg) {
        Log.d(TAG, "type=" + type + ", success=" + success + ", msg=" + msg + ", data=" + data);
    }
}
