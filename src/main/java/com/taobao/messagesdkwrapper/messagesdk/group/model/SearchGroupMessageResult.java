package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Group message search result class
 */
public class SearchGroupMessageResult {
    // Message list
    public List<GroupMessage> messages = new ArrayList<>();
    // Whether there are more messages
    public boolean hasMore = false;

    /**
     * Prints every message in full, including content, so output grows with the list.
     */
    @Override
    public String toString() {
        return "SearchGroupMessageResult{" +
                "messages=" + messages +
                ", hasMore=" + hasMore +
                '}';
    }
}
