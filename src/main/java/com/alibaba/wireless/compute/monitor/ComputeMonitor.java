package com.alibaba.wireless.compute.monitor;

import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the life of the UI the compute layer shows (Load, show, dismiss, error, noshow), each
 * tagged with the key that ties the events of one UI together.
 */
public class ComputeMonitor {

    private static final String PAGE = "compute";

    public static void customEvent(String event, String key) {
        Map<String, String> properties = new HashMap<>();
        properties.put("key", key);
        DataTrack.getInstance().customEvent(event, PAGE, properties);
    }
}
