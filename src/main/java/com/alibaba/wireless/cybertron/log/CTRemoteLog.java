package com.alibaba.wireless.cybertron.log;

import com.alibaba.wireless.dlog.DLog;

import java.util.Map;

/**
 * Error records of the page containers, by scene: written as business error logs (DLog), which
 * upload them.
 */
public class CTRemoteLog {

    public static void remoteLoge(String scene, String code, String message) {
        remoteLoge(scene, code, message, null);
    }

    public static void remoteLoge(String scene, String code, String message, Map<String, String> args) {
        if (args == null) {
            DLog.e(scene, code, message, scene);
        } else {
            DLog.e(scene, code, message + " " + args, scene);
        }
    }
}
