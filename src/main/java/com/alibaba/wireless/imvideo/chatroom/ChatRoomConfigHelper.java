/*
 * A lazily created single instance holding the chat room card's height, bottom margin and change
 * URL; this class has no setters, so the getters return 0, 0 and null.
 */
package com.alibaba.wireless.imvideo.chatroom;

public class ChatRoomConfigHelper {
    private Object changeCardUrl;

    private int cardBottomMargin;

    private int cardHeight;

    private static ChatRoomConfigHelper sInstance;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static ChatRoomConfigHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ChatRoomConfigHelper();
        }
        return sInstance;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public int getCardBottomMargin() {
        return cardBottomMargin;
    }

    public Object getChangeCardUrl() {
        return changeCardUrl;
    }
}
