package com.alibaba.wireless.im.service.event;

/**
 * Posted on the EventBus when recommended replies of a conversation should be fetched again.
 */
public class RecommendReplyEvent {

    private final String code;

    public RecommendReplyEvent(String code) {
        this.code = code;
    }

    /** The conversation code. */
    public String getCode() {
        return code;
    }
}
