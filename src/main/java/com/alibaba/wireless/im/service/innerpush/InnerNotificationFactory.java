/*
 * Chooses the in-app notification for an incoming message from its conversation. Single-user
 * conversations ("U") on channel "im_cc" or "im_bc" get a concrete notification, and every other
 * case yields null. The build step is recorded against the push trace id carried in param.
 * Exceptions are logged and swallowed, so callers must handle a null result.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.os.Bundle;

import com.taobao.message.kit.util.MsgCenterUtils;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.taobao.message.linkmonitor.PushUtility;

public class InnerNotificationFactory {
    private static final String TAG = "NotificationFactory ";

    public static boolean isTestActionOn;

    /**
     * Returns null when conversation is null, its entity type or channel matches neither branch,
     * or building throws.
     */
    public static MsgCenterInnerNotification createNotification(Conversation conversation, String iconUrl, String title, String content, String msgId, Bundle param) {

        MsgCenterInnerNotification notification = null;
        if (param != null) {
            PushUtility.traceId(param.getString("PushTraceId"), "BuildModel", null, null);
        }
        try {
            if (null == conversation) {
                if (null != param) {
                    // With no conversation the body is parsed, but the result is not kept and null
                    // is still returned.
                    MsgCenterUtils.parseBody(param.getString("body"));
                }
            } else {
                if("U".equals(conversation.getConversationIdentifier().getEntityType())){
                    if("im_cc".equals(conversation.getChannelType())) {
                        notification = new PrivateNotificaiton(iconUrl, title, conversation, param, content,msgId);
                    } else if("im_bc".equals(conversation.getChannelType())) {
                        notification = new WxPrivateNotification(iconUrl, title, conversation, param, content,msgId);
                    }
                } else if("G".equals(conversation.getConversationIdentifier().getEntityType())) {
                    // group conversations get no notification
                }
            }
        } catch (Exception e) {
            MsgLog.e("im_chain_message", InnerNotificationFactory.TAG, e);
        }
        return notification;
    }
}
