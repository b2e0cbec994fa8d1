/*
 * Builds a SystemText for a system message from the raw "text" field, the body's active content
 * serialized to JSON and its template content, and shows it without a bubble.
 */
package com.taobao.message.chat.component.group.util.convert;

import com.alibaba.fastjson.JSON;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.system.SystemText;
import com.taobao.message.datasdk.facade.message.newmsgbody.SystemMsgBody;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;

public class GroupSystemMessageConverter implements IGroupMessageConverter {
    @Override
    public void convert(GroupMessage message, MessageVO messageVO) {
        SystemMsgBody systemMsgBody = new SystemMsgBody(message.toMessage().getOriginalData());
        // Active content is serialized with fastjson only when present; otherwise null is passed.
        SystemText systemText = new SystemText(
                (String)message.toMessage().getOriginalData().get("text"),
                systemMsgBody.getActiveContent() == null ? null :
                JSON.toJSONString(systemMsgBody.getActiveContent()),
                systemMsgBody.getTemplateContent()
        );
        messageVO.content = systemText;
        messageVO.needBubble = false;
    }
}
