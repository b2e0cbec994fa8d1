package com.taobao.messagesdkwrapper.messagesdk.group.model;

/**
 * Defaults ask for at most 20 messages, with startTime and endTime both 0 and an empty keyword.
 */
public class SearchGroupMessageRule {
    // Group ID
    public long groupId = 0;
    // Search keyword
    public String keyword = "";
    // Maximum number of returns, default is 20
    public int maxCount = 20;
    // Start time of the search, default 0
    public long startTime = 0;
    // End time of the search, default 0
    public long endTime = 0;

    @Override
    public String toString() {
        return "SearchGroupMessageRule{" +
                "groupId=" + groupId +
                ", keyword='" + keyword + '\'' +
                ", maxCount=" + maxCount +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
