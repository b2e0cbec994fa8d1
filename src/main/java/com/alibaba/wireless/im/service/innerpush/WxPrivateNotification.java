/*
 * Variant of the single-chat banner whose click extras identify the chat by conversation code, own
 * user id, counterpart name and numeric bizType, tagged im_bc. Its tracking events carry a fixed
 * Type label and sync^bc^ push ids. Construction, display, reminders and click navigation are
 * inherited from PrivateNotificaiton.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.os.Bundle;

import com.taobao.message.chat.notification.NotificationConstant;
import com.taobao.message.kit.util.Env;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.statistic.TBS;

public class WxPrivateNotification extends PrivateNotificaiton {
    public WxPrivateNotification(String title, String content,
            Conversation conversation, Bundle data, String msgId, String selfId) {
        super(title, content, conversation, data, msgId, selfId);
    }

    @Override
    protected String assembleTargetUrl(Bundle bundle) {
        // Same fallback as the parent: without a conversation, the Bundle stays empty and the
        // message-centre URL is returned.
        String url = NotificationConstant.NAV_URL_MSG_CENTER_CATEGORY;
        if (mConversation != null) {
            bundle.putString("targetId",
                    mConversation.getConversationIdentifier().getTarget().getTargetId());
            // Unlike the parent, this also passes the conversation code, the own user id and the
            // counterpart name.
            bundle.putString("ccode",
                    mConversation.getConversationCode());
            bundle.putString("targetType",
                    mConversation.getConversationIdentifier().getTarget().getTargetType());
            bundle.putString("datasourceType", "im_bc");
            bundle.putString("entityType",
                    mConversation.getConversationIdentifier().getEntityType());
            bundle.putString("userId",
                    selfId);
            // sellerNick is null when the conversation has no content.
            bundle.putString("sellerNick", mConversation.getConversationContent() == null ? null
                    : mConversation.getConversationContent().getConversationName());
            // bizType goes in as an int here, whereas the parent stores the raw string. A null or
            // non-numeric value leaves the key out of the Bundle.
            try {
                bundle.putInt("bizType",
                        Integer.parseInt(mConversation.getConversationIdentifier().getBizType()));
            } catch (Exception e) {

            }
            // needByPass is stored as the string "false", not as a boolean extra.
            bundle.putString("needByPass", String.valueOf(false));
            url = MsgInnerNotifyManager.NAV_URL_AMP_LAYER_CHAT_ACTIVITY;
        }
        return url;
    }

    /**
     * Both overrides only delegate to the parent and add no behaviour.
     */
    @Override
    public String performClick() {
        return super.performClick();
    }

    @Override
    public int performNotify() {
        return super.performNotify();
    }

    @Override
    public void performUT(int type) {
        // Code 1 arrives from the parent constructor before this class's constructor body runs.
        // The method reads only mMsgId and the app-background flag.
        if (type == 1) {
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2201,
                    "SendTaoMessage",
                    "Type=wangxin",
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        } else if (type == 2) {
            TBS.Ext.commitEvent(
                    "Page_Push",
                    2201,
                    "Page_Push_TBMSGPush_Show",
                    1,
                    null,
                    new String[]{"showTime=" + System.currentTimeMillis(),
                            "pushId=sync^bc^" + mMsgId});
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2101,
                    "ShowTaoMessage",
                    "Type=wangxin",
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        } else if (type == 3) {
            TBS.Ext.commitEvent(
                    "Page_Push",
                    2101,
                    "Page_Push_TBMSGPush_Click",
                    1,
                    null,
                    new String[]{"clickTime=" + System.currentTimeMillis(),
                            "pushId=sync^bc^" + mMsgId});
            TBS.Ext.commitEvent(
                    "Page_Extend",
                    2001,
                    "ClickTaoMessage",
                    "Type=wangxin",
                    "msgid=" + mMsgId,
                    new String[]{"isBackground=" + Env.isAppBackground()});
        }
    }
}
