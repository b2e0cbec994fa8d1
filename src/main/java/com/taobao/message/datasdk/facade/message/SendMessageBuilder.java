package com.taobao.message.datasdk.facade.message;

import com.taobao.message.datasdk.facade.message.newmsgbody.ActivePart;
import com.taobao.message.datasdk.facade.message.param.AudioParam;
import com.taobao.message.datasdk.facade.message.param.TextParam;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.io.File;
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

    /** Message types of a text and of a voice message, as the message views number them. */
    public static final int MSG_TYPE_TEXT = 101;
    public static final int MSG_TYPE_AUDIO = 104;

    /**
     * A text message, with the param's extra fields.
     */
    public static SendMessageModel createSendTextMessage(TextParam param, String conversationCode) {
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("text", param.getText());
        Map<String, Object> ext = param.getExt() != null ? param.getExt() : new HashMap<>();
        return new SendMessageModel(conversationCode, MSG_TYPE_TEXT, originalData, param.getText(), ext,
                new HashMap<>(), null);
    }

    /**
     * A voice message from the local recording: its path is the url until it is uploaded; the wave
     * and, when it is shown, the recognised text go in the ext, the local path in the local ext.
     */
    public static SendMessageModel createAudioMessage(AudioParam param, String conversationCode) {
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("url", param.getPath());
        originalData.put("duration", param.getDuration());
        originalData.put("suffix", param.getMimeType());
        originalData.put("size", new File(param.getPath()).length());
        Map<String, Object> ext = new HashMap<>();
        ext.put("soundwave", param.getSoundWave());
        if (param.isShowAudioText()) {
            ext.put("audio_text", param.getAudioText());
        }
        Map<String, Object> localExt = new HashMap<>();
        localExt.put("audio_local_path", param.getPath());
        return new SendMessageModel(conversationCode, MSG_TYPE_AUDIO, originalData,
                param.getAudioText() != null ? param.getAudioText() : "", ext, localExt, null);
    }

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
