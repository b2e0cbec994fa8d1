package com.taobao.message.datasdk.facade.message;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * Reads a message's business data: the values its sender put beside the body, in its ext.
 */
public class NewMessageExtUtil {

    /**
     * The value of this key in the message's business data; the default when the message, its data
     * or the key is absent.
     */
    public static Object getMsgBizDataExt(Message message, String key, Object defaultValue) {
        if (message == null || message.getExt() == null) {
            return defaultValue;
        }
        Object value = message.getExt().get(key);
        return value != null ? value : defaultValue;
    }
}
