/*
 * Reads the "messageType" field of a message, from raw JSON text or from an already parsed object,
 * and converts it with MessageType.stringToMessageType.
 */
package com.alibaba.ariver.tools.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public class MessageHelper {

    static {
        Dog.watch(419, "com.alibaba.ariver:tools");
    }

    /**
     * Parses the whole text only to read one field.
     */
    public static MessageType parseMessageTypeFrom(String messageJson) {
        JSONObject messageObject = JSON.parseObject(messageJson);
        return parseMessageTypeFrom(messageObject);
    }

    public static MessageType parseMessageTypeFrom(JSONObject messageJson) {
        String messageTypeString = messageJson.getString("messageType");
        return MessageType.stringToMessageType(messageTypeString);
    }

}
