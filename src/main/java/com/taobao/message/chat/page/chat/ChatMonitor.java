package com.taobao.message.chat.page.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Timing points of the chat page being opened (page start, first messages shown, ...), in
 * milliseconds, kept until the page goes away.
 */
public class ChatMonitor {

    private static final Map<String, Long> sPoints = new ConcurrentHashMap<>();

    public static void mark(String point) {
        sPoints.put(point, System.currentTimeMillis());
    }

    public static void reset() {
        sPoints.clear();
    }
}
