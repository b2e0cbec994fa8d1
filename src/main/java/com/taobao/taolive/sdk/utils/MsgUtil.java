package com.taobao.taolive.sdk.utils;

import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.taolive.sdk.model.message.ChatMessage;

/**
 * Turns the channel's messages into the room's message models.
 */
public class MsgUtil {

    /**
     * The text message's sender and text as a chat line; a sender id that is not a number reads
     * as 0.
     */
    public static ChatMessage PowerMessageToChatMessage(TextPowerMessage message) {
        if (message == null) {
            return null;
        }
        ChatMessage chatMessage = new ChatMessage();
        try {
            chatMessage.mUserId = Long.parseLong(message.userId);
        } catch (NumberFormatException e) {
            chatMessage.mUserId = 0;
        }
        chatMessage.mContent = message.text;
        return chatMessage;
    }
}
