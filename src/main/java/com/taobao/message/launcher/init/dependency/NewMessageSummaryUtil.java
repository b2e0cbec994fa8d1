package com.taobao.message.launcher.init.dependency;

import android.text.TextUtils;

import com.taobao.message.datasdk.facade.message.newmsgbody.TextMsgBody;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;

/**
 * The one-line summary of a message of an account and channel, as notifications show it: the
 * summary the message carries, else the text of its body.
 */
public class NewMessageSummaryUtil {

    private final String identifier;
    private final String type;

    public NewMessageSummaryUtil(String identifier, String type) {
        this.identifier = identifier;
        this.type = type;
    }

    public String getMessageSummary(Message message) {
        if (message == null) {
            return null;
        }
        if (!TextUtils.isEmpty(message.getSummary())) {
            return message.getSummary();
        }
        if (message.getOriginalData() == null) {
            return null;
        }
        return new TextMsgBody(message.getOriginalData()).getText();
    }
}
