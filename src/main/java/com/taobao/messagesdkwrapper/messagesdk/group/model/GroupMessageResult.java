/*
 * Holds one page of group messages along with where it was read from and whether another page
 * exists. Either constructor leaves the list non-null, and the nested DataSource enum converts
 * between its constants and the ints 0 and 1.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Message retrieval result class
 * Contains data source, message list, has more, and other fields
 */
public class GroupMessageResult {
    private DataSource dataSource;           // Data source (LOCAL: local, REMOTE: remote)
    private List<GroupMessage> messages;     // Message list
    private boolean hasMore;                 // Has more data flag

    /**
     * Default constructor
     */
    public GroupMessageResult() {
        this.dataSource = DataSource.LOCAL;
        this.messages = new ArrayList<>();
        this.hasMore = false;
    }

    /**
     * Constructor with all fields
     */
    public GroupMessageResult(DataSource dataSource, List<GroupMessage> messages, boolean hasMore) {
        this.dataSource = dataSource;
        // A null list becomes a new empty list, so callers reading right after construction can
        // iterate without a null check.
        this.messages = messages != null ? messages : new ArrayList<>();
        this.hasMore = hasMore;
    }

    /**
     * Data source enum
     */
    public enum DataSource {
        LOCAL(0),   // Local
        REMOTE(1);   // Remote

        private final int value;

        DataSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static DataSource fromValue(int value) {
            for (DataSource type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            // Any int other than 0 or 1, for example 5, falls back to LOCAL rather than failing.
            return LOCAL;
        }
    }

    // ==================== Getter/Setter ====================

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public List<GroupMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<GroupMessage> messages) {
        // Unlike the full constructor, this setter stores null as given, so getMessages can return
        // null afterwards.
        this.messages = messages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {
        // Only the message count is printed, and a null list shows as 0.
        return "GroupMessageResult{" +
                "dataSource=" + dataSource +
                ", messageCount=" + (messages != null ? messages.size() : 0) +
                ", hasMore=" + hasMore +
                '}';
    }
}
