package com.taobao.message.chat.page.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The page configs of the chat pages by key (a JSON page description), as the app gives them by
 * default.
 */
public class PageConfigManager {

    private static final Map<String, String> sDefaults = new ConcurrentHashMap<>();

    public static void configDefault(String key, String pageConfig) {
        sDefaults.put(key, pageConfig);
    }

    public static String getPageConfig(String key) {
        return sDefaults.get(key);
    }

    /**
     * Whether the chat's biz type is an official service account's. None of the app's biz types
     * (AliIMConstants) is one, so every chat page draws under the status bar.
     */
    public static boolean isServiceOfficial(int bizType) {
        return false;
    }
}
