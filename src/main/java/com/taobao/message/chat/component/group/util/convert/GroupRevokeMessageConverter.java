/*
 * Replaces a revoked group message's content with a SystemText notice built from a localized
 * revoke template, shown without a bubble. The template's placeholder gets the localized "you"
 * string when the sender is the current user, and the sender's login id otherwise.
 */
package com.taobao.message.chat.component.group.util.convert;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.message.system.SystemText;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;

public class GroupRevokeMessageConverter  implements IGroupMessageConverter {

    public void convert(GroupMessage messageDO, MessageVO messageView) {
        messageView.content = getRevokeMsgContent(messageDO);
        messageView.needBubble = false;
        messageView.msgType = 108;
    }
    private SystemText getRevokeMsgContent(GroupMessage messageDO) {
        String text;
        // GroupMessageViewConverter calls this before it substitutes the current login id for an
        // empty sender, so the id compared here is the one carried by the message.
        if (messageDO.senderLoginId.equals(AliMemberHelper.getService().getLoginId())) {
            text = String.format(Env.getApplication().getResources().getString(R.string.mp_chat_msg_revoke_content), new Object[]{Env.getApplication().getResources().getString(R.string.mp_chat_you)});
        } else {
            text = String.format(Env.getApplication().getResources().getString(R.string.mp_chat_msg_revoke_content), new Object[]{messageDO.senderLoginId});
        }

        // Only the plain text is set, with no active or template content.
        SystemText systemText = new SystemText(text, null,null);

        return systemText;
    }
}
