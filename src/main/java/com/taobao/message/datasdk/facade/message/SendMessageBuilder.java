package com.taobao.message.datasdk.facade.message;

import com.taobao.message.datasdk.facade.message.newmsgbody.ActivePart;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the messages the app sends into a conversation.
 */
public class SendMessageBuilder {

    /** Message type of system text (tips shown in the middle of the flow). */
    public static final int MSG_TYPE_SYSTEM = 108;

    /**
     * A system text message with an optional title and linked parts.
     */
    public static SendMessageModel createSystemMessage(String content, String title, List<ActivePart> activeParts,
                                                       String conversationCode) {
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("content", content);
        if (title != null) {
            originalData.put("title", title);
        }
        List<Map<String, Object>> parts = new ArrayList<>();
        if (activeParts != null) {
            for (ActivePart activePart : activeParts) {
                Map<String, Object> part = new HashMap<>();
                part.put("index", activePart.index);
                part.put("length", activePart.length);
                part.put("url", activePart.url);
                parts.add(part);
            }
        }
        originalData.put("activeContent", parts);
        return new SendMessageModel(conversationCode, MSG_TYPE_SYSTEM, originalData, content,
                new HashMap<>(), new HashMap<>(), null);
    }
}
