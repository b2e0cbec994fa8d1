package com.alibaba.wireless.im.service.rehoboam;

/**
 * Whether the touch (rehoboam) engine has an "IMYellowBar" event for the conversation list page and
 * for the chat page.
 */
public class TouchEventManager {

    private static final TouchEventManager INSTANCE = new TouchEventManager();

    private volatile boolean hasIMListPageEvent;
    private volatile boolean hasChatPageEvent;

    public static TouchEventManager getInstance() {
        return INSTANCE;
    }

    public boolean isHasIMListPageEvent() {
        return hasIMListPageEvent;
    }

    public void setHasIMListPageEvent(boolean hasIMListPageEvent) {
        this.hasIMListPageEvent = hasIMListPageEvent;
    }

    public boolean isHasChatPageEvent() {
        return hasChatPageEvent;
    }

    public void setHasChatPageEvent(boolean hasChatPageEvent) {
        this.hasChatPageEvent = hasChatPageEvent;
    }
}
