package com.taobao.mira.core.utils;

import com.alibaba.wireless.ut.DataTrack;
import com.taobao.mira.core.context.MiraContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of the mira engine: performance of each algorithm and the periodic state of all
 * processors, sent as custom events of the page "Page_Mira".
 */
public class TrackUtils {

    private static final String PAGE = "Page_Mira";

    public static void trackForPerformance(String name, Map<String, String> args, MiraContext context) {
        Map<String, String> properties = new HashMap<>();
        if (args != null) {
            properties.putAll(args);
        }
        if (context != null && context.getBroadCasterInfo() != null) {
            properties.put("accountId", String.valueOf(context.getBroadCasterInfo().accountId));
        }
        DataTrack.getInstance().customEvent(name, PAGE, properties);
    }

    public static void allMonitor(HashMap<String, String> args) {
        DataTrack.getInstance().customEvent("Mira_Monitor", PAGE, args);
    }
}
