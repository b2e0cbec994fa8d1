/*
 * stat builds a new map of bizLine and type for each call; a failure adds the errorCode before
 * both events go to UTLog.customEvent.
 */
package com.taobao.taopai.material.stat;

import com.alibaba.wireless.ut.UTLog;

import java.util.HashMap;
import java.util.Map;

/** Records how the material requests went: answered from the network, or failed with a code. */
public class MaterialUtHelper {
    public static void statSuccessFromNet(Object bizLine, String type) {
        UTLog.customEvent("material_success_net", stat(bizLine, type));
    }

    public static void statFail(Object bizLine, String type, String errorCode) {
        Map<String, String> properties = stat(bizLine, type);
        // Safe to add to, since stat returns a fresh map each time.
        properties.put("errorCode", errorCode);
        UTLog.customEvent("material_fail", properties);
    }

    private static Map<String, String> stat(Object bizLine, String type) {
        Map<String, String> properties = new HashMap<>();
        // String.valueOf turns a null bizLine into the text "null" instead of throwing.
        properties.put("bizLine", String.valueOf(bizLine));
        properties.put("type", type);
        return properties;
    }
}
