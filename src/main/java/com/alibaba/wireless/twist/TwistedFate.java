package com.alibaba.wireless.twist;

import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * "TwistFate" strategies: a triggered strategy is reported under its scene, with its params.
 */
public class TwistedFate {

    public static void trigger(String scene, Map<String, Object> params) {
        Map<String, String> args = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                args.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        DataTrack.getInstance().customEvent("TwistedFate", scene, args);
    }
}
