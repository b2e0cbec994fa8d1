package com.taobao.taobao.message.linkmonitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Per account: the message links (by monitor name) being watched from send or arrival to display.
 */
public class LinkMonitorManager {

    private static final Map<String, LinkMonitorManager> sInstances = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, List<String>> monitors = new ConcurrentHashMap<>();

    public static LinkMonitorManager getInstance(String identifier) {
        String key = identifier == null ? "" : identifier;
        LinkMonitorManager manager = sInstances.get(key);
        if (manager == null) {
            manager = new LinkMonitorManager();
            LinkMonitorManager old = sInstances.putIfAbsent(key, manager);
            if (old != null) {
                manager = old;
            }
        }
        return manager;
    }

    /**
     * Records that the message is watched under the monitor name.
     */
    public void monitorMessage(String monitorName, String messageId) {
        List<String> ids = monitors.get(monitorName);
        if (ids == null) {
            ids = new CopyOnWriteArrayList<>();
            List<String> old = monitors.putIfAbsent(monitorName, ids);
            if (old != null) {
                ids = old;
            }
        }
        ids.add(messageId);
    }

    /**
     * Stops watching every message of these monitors.
     */
    public void clearMessageMonitor(List<String> monitorNames) {
        for (String name : monitorNames) {
            monitors.remove(name);
        }
    }
}
