package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Group search result class
 */
public class SearchGroupResult {
    // Query results
    public List<GroupInfo> groups = new ArrayList<>();
    // Whether there are more results than the returned ones
    public boolean hasMore = false;

    /**
     * Prints every group through its own toString, so output grows with the number of results.
     */
    @Override
    public String toString() {
        return "SearchGroupResult{" +
                "groups=" + groups +
                ", hasMore=" + hasMore +
                '}';
    }
}
