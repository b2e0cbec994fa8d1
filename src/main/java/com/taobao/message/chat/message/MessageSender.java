package com.taobao.message.chat.message;

import com.taobao.message.datasdk.facade.IDataSDKServiceFacade;
import com.taobao.message.datasdk.facade.message.param.TextParam;
import com.taobao.message.kit.core.GlobalContainer;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.SendMessageModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends messages into one conversation of an account (identity) and data source.
 */
public class MessageSender {

    private final int bizType;
    private final String conversationCode;
    private final String identity;
    private final String dataSource;

    public MessageSender(int bizType, String conversationCode, String identity, String dataSource) {
        this.bizType = bizType;
        this.conversationCode = conversationCode;
        this.identity = identity;
        this.dataSource = dataSource;
    }

    /** Message type of a text, as the message views number it. */
    private static final int MSG_TYPE_TEXT = 101;

    /**
     * Sends the text, with its extra fields, into the conversation through the message service of
     * the account and data source; without a running message SDK for them nothing is sent.
     */
    public void sendText(TextParam param) {
        IDataSDKServiceFacade dataService = GlobalContainer.getInstance().get(IDataSDKServiceFacade.class, identity, dataSource);
        if (dataService == null || dataService.getMessageService() == null) {
            MsgLog.e("MessageSender", "sendText: no message service for " + identity + " " + dataSource);
            return;
        }
        Map<String, Object> originalData = new HashMap<>();
        originalData.put("text", param.getText());
        Map<String, Object> ext = param.getExt() != null ? param.getExt() : new HashMap<String, Object>();
        SendMessageModel model = new SendMessageModel(conversationCode, MSG_TYPE_TEXT, originalData, param.getText(),
                ext, new HashMap<String, Object>(), null);
        dataService.getMessageService().sendMessages(Collections.singletonList(model), null, null);
    }
}
