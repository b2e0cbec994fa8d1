package com.taobao.taolive.sdk.model.message;

import java.io.Serializable;

/**
 * A chat line of the live room: who wrote it and what.
 */
public class ChatMessage implements Serializable {

    public long mMessageId;
    public long mUserId;
    public String mUserNick;
    public String mContent;
}
