/*
 * Converts a list of SDK group messages into MessageVO view objects for the chat flow. A static
 * map from ContentType to converter picks the converter for each message type. Each constructor
 * fills the map, and registerConverter can extend it. Revoked messages bypass that converter and
 * go to GroupRevokeMessageConverter. After content conversion the method fills in send time,
 * sender name, head type, avatar URL and a numeric status code. A message whose type has no
 * registered converter is logged and left out, so the output can be shorter than the input.
 */
package com.taobao.message.chat.component.group.util.convert;

import android.util.ArrayMap;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.chat.component.messageflow.data.MessageVO;
import com.taobao.message.chat.component.messageflow.probe.MessageFlowStableProbeHook;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.messagesdkwrapper.messagesdk.group.model.ContentType;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessage;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageStatus;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageViewConverter {

    private MessageFlowStableProbeHook mMessageFlowStableProbeHook;
    private static final String TAG = "im_chat_load_message";
    /**
     * Static and shared by all instances, with no synchronization. Every constructor call puts the
     * six built-in converters again, replacing any registration made for those types.
     */
    private static ArrayMap<ContentType, IGroupMessageConverter> converterArrayMap = new ArrayMap<>();

    /**
     * A registered converter applies to every instance, but a registration for a built-in type is
     * overwritten the next time an instance is constructed.
     */
    public static void registerConverter(ContentType type, IGroupMessageConverter converter) {
        converterArrayMap.put(type, converter);
    }

    public GroupMessageViewConverter() {
        converterArrayMap.put(ContentType.Text, new GroupTextMessageConverter());
        converterArrayMap.put(ContentType.Image, new GroupImageMessageConverter());
        converterArrayMap.put(ContentType.Video, new GroupVideoMessageConverter());
        converterArrayMap.put(ContentType.Audio, new GroupAudioMessageConverter());
        converterArrayMap.put(ContentType.File, new GroupFileMessageConverter());
        converterArrayMap.put(ContentType.SystemText, new GroupSystemMessageConverter());
    }

    /**
     * Returns an empty list, not null, for null input; output keeps the input order.
     */
    public List<MessageVO> convert(List<GroupMessage> messageDOList) {
        List<MessageVO> messageViews = new ArrayList<>();

        if (messageDOList == null) {
            MessageLog.e(TAG, "convert() messageDOList is null");
            return messageViews;
        }
        for (GroupMessage groupMessage : messageDOList) {
            MessageVO messageView = new MessageVO();
            // Each content type gets a fixed msgType code, and any unlisted type gets 109. DXCard
            // receives a code here but has no built-in converter, so it is dropped below unless
            // one is registered.
            switch (groupMessage.contentType) {
                case Text:
                    messageView.msgType = 101;
                    break;
                case Image:
                    messageView.msgType = 102;
                    break;
                case Video:
                    messageView.msgType = 105;
                    break;
                case Audio:
                    messageView.msgType = 104;
                    break;
                case File:
                    messageView.msgType = 107;
                    break;
                case DXCard:
                    messageView.msgType = 129;
                    break;
                case SystemText:
                    messageView.msgType = 106;
                    break;
                default:
                    messageView.msgType = 109;
                    break;
            }

            // This check also runs for revoked messages, so a revoked message of an unregistered
            // type is dropped instead of shown as revoked.
            if (converterArrayMap.get(groupMessage.contentType) == null) {
                MessageLog.e(TAG, "convert() converterArrayMap.get(groupMessage.contentType) is null");
                continue;
            }
            messageView.originMessage = groupMessage.toMessage();
            // Revocation takes precedence over the type converter and replaces the msgType chosen
            // above with 108.
            if (groupMessage.status == GroupMessageStatus.Revoke) {
                messageView.msgType = 108;
                new GroupRevokeMessageConverter().convert(groupMessage, messageView);

            } else {
                converterArrayMap.get(groupMessage.contentType).convert(groupMessage, messageView);
            }

            messageView.sendTime = groupMessage.createTime;
            messageView.needReadStatus = false;
            // An empty sender is treated as the current user. The message object itself is
            // changed, which also makes getHeadType classify it as the user's own.
            if (TextUtils.isEmpty(groupMessage.senderLoginId)) {
                groupMessage.senderLoginId = AliMemberHelper.getService().getLoginId();
            }
            messageView.senderName = groupMessage.senderLoginId;
            messageView.headType = getHeadType(groupMessage);
            messageView.headUrl = groupMessage.cbuSenderIconUrl;

            // Delete, Revoke and Failed all map to 13; any status not listed keeps the field's
            // default.
            switch (groupMessage.status) {
                case Normal:
                    messageView.status = 0;
                    break;
                case Delete:
                    messageView.status = 13;
                    break;
                case Revoke:
                    messageView.status = 13;
                    break;
                case Sending:
                    messageView.status = 11;
                    break;
                case Failed:
                    messageView.status = 13;
                    break;
            }
            messageViews.add(messageView);
        }
        return messageViews;
    }

    /**
     * Returns 0 for revoked and system messages, 2 when the sender is the current user and 1
     * otherwise.
     */
    private int getHeadType(GroupMessage message) {
        if (message.status == GroupMessageStatus.Revoke) {
            return 0;
        }
        if(message.contentType.equals(ContentType.SystemText)){
            return 0;
        }
        return AliMemberHelper.getService().getLoginId().equals(message.senderLoginId) ? 2 : 1;
    }
}
