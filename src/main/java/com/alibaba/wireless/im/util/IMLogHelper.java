package com.alibaba.wireless.im.util;

import com.alibaba.wireless.ut.UTLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Click logging of the chat input items.
 */
public class IMLogHelper {

    /** Input items whose clicks the chat page logs under their own names. */
    private static final List<String> NORMAL_LOG_ITEMS = Arrays.asList("plus", "voice", "emotion");

    public static boolean isNormalLog(String itemName, String conversationCode) {
        return NORMAL_LOG_ITEMS.contains(itemName);
    }

    /**
     * Logs the click of an input item with the conversation it happened in.
     */
    public static void customClickEvent(String itemName, String conversationCode) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("conversationCode", conversationCode);
        UTLog.pageButtonClickExt(itemName, properties);
    }
}
