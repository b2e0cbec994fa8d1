// Stand-in for the APM white-screen detector SDK: its switches (name to string value).
package com.taobao.monitor.terminator.configure;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Switcher {

    private static final Map<String, String> switches = new ConcurrentHashMap<>();

    public static void update(Map<String, String> values) {
        if (values != null) {
            switches.putAll(values);
        }
    }
}
