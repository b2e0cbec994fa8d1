/*
 * Picks the notification type for a conversation from the Bundle passed with the push. Without a
 * Bundle it returns null. If the partnerCustom map marks the user with businessBuyer set to true,
 * it builds an ImportantPrivateNotification; in every other case it builds a PrivateNotification.
 * Any exception while reading the Bundle or building the notification is logged, and null is
 * returned.
 */
package com.alibaba.wireless.im.service.backpush;

import android.os.Bundle;

import com.taobao.message.chat.notification.FullLinkPushContext;
import com.taobao.message.chat.notification.INotification;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.taobao.message.linkmonitor.PushUtility;

import java.util.Map;

public class NotificationFactory {
    private static final String TAG = "NotificationFactory ";

    public static INotification createNotification(Conversation conversation, String title, String content, Bundle param,FullLinkPushContext context){
        INotification mNotification = null;
        if(param != null){
            // Records the BuildModel step on the trace id that sendNotify stored.
            PushUtility.traceId(param.getString("PushTraceId"),"BuildModel",null,null);

            try {
                if (param.getSerializable("partnerCustom") != null){
                    Map<String, Object> info = (Map<String, Object>) param.getSerializable("partnerCustom");
                    // For example, {"businessBuyer": true} gives the important type, while false
                    // or a missing key gives the private one. A value that is not a Boolean, or a
                    // present key holding null, throws while casting or unboxing; the catch below
                    // handles it, leaving null.
                    if(info != null && info.containsKey("businessBuyer") && (Boolean)info.get("businessBuyer") == true){
                        mNotification = new ImportantPrivateNotification(title, content, conversation, param,context);
                    }else {
                        mNotification = new PrivateNotification(title, content, conversation, param,context);
                    }
                }else {
                    mNotification = new PrivateNotification(title, content, conversation, param,context);
                }

            } catch (Exception exception) {
                MsgLog.e("im_chain_message",TAG,exception);
            }

        }
        // Logged even when the result is null.
        MsgLog.d("im_chain_message", TAG,"createNotification success:",mNotification);
        return mNotification;
    }
}
