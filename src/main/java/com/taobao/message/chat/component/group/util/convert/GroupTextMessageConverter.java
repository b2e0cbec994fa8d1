/*
 * Parses the message's JSON content, wraps its "text" field in a quotable Text and sets that as
 * the MessageVO content; bubble and corner settings keep the MessageVO defaults.
 */
package com.taobao.message.chat.component.group.util.convert;

import com.alibaba.fastjson.JSONObject;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.text.Text;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;

public class GroupTextMessageConverter implements IGroupMessageConverter {


    @Override
    public void convert(GroupMessage message, MessageVO messageVO) {
        JSONObject json = JSONObject.parseObject(message.content);
        Text text = new Text(json.getString("text"));
        text.canQuote = true;
        messageVO.content = text;
    }
}
