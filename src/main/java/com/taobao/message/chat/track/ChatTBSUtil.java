package com.taobao.message.chat.track;

import java.util.Map;

/**
 * Tracking state of the open chat page: its page name, the conversation's biz type and target,
 * which every click tracked on the page carries. Each chat feature mounted on a page sets it from
 * the page params.
 */
public class ChatTBSUtil {

    /**
     * The chat page's tracked page name, as its page config's "userTrack" names it.
     */
    private static final String PAGE_NAME = "Page_Chat";

    private static volatile int sBizType = -1;
    private static volatile String sTargetId;

    public static void setChatInfo(int bizType, String targetId) {
        sBizType = bizType;
        sTargetId = targetId;
    }

    public static String getPageName() {
        return PAGE_NAME;
    }

    public static String getBizType() {
        return String.valueOf(sBizType);
    }

    /**
     * Puts the chat's target id into the args ("targetId") and gives them back.
     */
    public static Map<String, String> appendTargetId(Map<String, String> args) {
        if (args != null && sTargetId != null) {
            args.put("targetId", sTargetId);
        }
        return args;
    }
}
