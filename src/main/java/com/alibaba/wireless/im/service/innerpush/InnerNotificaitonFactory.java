/*
 * Builds the in-app notification model for an incoming message, picking the concrete class from
 * the conversation's entity type and channel type. Only single-user "U" conversations on the
 * "im_cc" or "im_bc" channel produce a notification. Group "G" and all other types return null.
 * Without a conversation, the push bundle's body is parsed but the result is dropped, so that path
 * also returns null.
 */
package com.alibaba.wireless.im.service.innerpush;

import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.util.LocalLog;
import com.taobao.message.kit.util.MsgCenterUtils;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.taobao.message.linkmonitor.PushUtility;

public class InnerNotificaitonFactory {
    private static final String TAG = "NotificationFactory";

    public static boolean isTestActionOn = false;

    static {
        Dog.watch(135, "com.alibaba.wireless:divine_ww");
    }

    /**
     * 根据会话信息，生成通知model，目前只处理单聊
     */
    public static MsgCenterInnerNotification createNotification(Conversation conversation, String content, String title
            , String userId, String platform, Bundle pushBundle) {
        if(pushBundle != null) {
            // Records a trace step under the bundle's PushTraceId before any model is built.
            PushUtility.traceId(pushBundle.getString("PushTraceId"), "BuildModel", null, null);
        }
        MsgCenterInnerNotification notification = null;
        if (conversation == null) {
            if (pushBundle == null) {
                // With neither a conversation nor a bundle there is nothing to build from.
                return null;
            }
            String body = pushBundle.getString("body");
            try {
                // The parse result is not kept; a parse failure is only logged.
                MsgCenterUtils.parseBody(body);
            } catch (Exception e) {
                LocalLog.e(TAG, e);
            }
        } else {
            // Any exception while reading the identifier or building the notification is logged,
            // and null is returned.
            try {
                if ("U".equals(conversation.getConversationIdentifier().getEntityType())) {
                    if("im_cc".equals(conversation.getChannelType())){
                        // "im_cc" gives a PrivateNotificaiton.
                        notification = new PrivateNotificaiton(title, content,
                                conversation, pushBundle, userId, platform);

                    }else if("im_bc".equals(conversation.getChannelType())){
                        // "im_bc" gives a WxPrivateNotification; any other channel type leaves the
                        // result null.
                        notification = new WxPrivateNotification(title, content,
                                conversation, pushBundle, userId, platform);
                    }
                } else if ("G".equals(conversation.getConversationIdentifier().getEntityType())) {
                    // 群聊类型
                }
            } catch (Exception e) {
                LocalLog.e(TAG, e);
            }
        }
        return notification;
    }
}
