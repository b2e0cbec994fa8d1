package com.alibaba.wireless.wangwang.uikit.event;

/**
 * A reply chosen outside the chat input (a phrase or a suggested answer): sent at once, or put
 * into the input box for editing.
 */
public class AliReplyEvent {

    private final String content;
    private final boolean send;

    public AliReplyEvent(String content, boolean send) {
        this.content = content;
        this.send = send;
    }

    public String getContent() {
        return content;
    }

    public boolean isSend() {
        return send;
    }
}
