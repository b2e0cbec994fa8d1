package com.taobao.message.chat.page.chat.chatparser;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

/**
 * Reads chat page params into the models the page's components take.
 */
public class ParseParamTransformer {

    /**
     * The message the chat opens at: the page params "messageId" and "clientId" (no caller gives
     * the keys); null when the page names no message.
     */
    public static MsgCode getInitMessageCode(Bundle param) {
        if (param == null || TextUtils.isEmpty(param.getString("messageId"))) {
            return null;
        }
        return new MsgCode(param.getString("messageId"), param.getString("clientId"));
    }
}
