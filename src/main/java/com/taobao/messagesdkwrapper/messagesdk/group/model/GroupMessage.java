package com.taobao.messagesdkwrapper.messagesdk.group.model;

import com.alibaba.fastjson.JSON;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Group message model class
 * Based on the conversion relationship between Message and GroupMessage
 */
public class GroupMessage {
    // Channel type
    public int channelType = 4; // Group message channel type, default value is 4
    // Message code
    public GroupMsgCode msgCode = new GroupMsgCode();
    // Sequence ID updated in the group chat
    public long sequenceId = 0;
    // Group ID
    public long groupId = 0;
    // Sender user ID
    public long senderUserId = 0;
    // Sender main user ID
    public long senderMainUserId = 0;
    // Sender LoginId, default empty
    public String senderLoginId = "";
    // Content type
    public ContentType contentType = ContentType.Text;
    // Message body original content
    public String content = "";
    // Message summary
    public String summary = "";
    // Message status
    public GroupMessageStatus status = GroupMessageStatus.Normal;
    // Send time
    public long createTime = 0;
    // Update time
    public long updateTime = 0;
    // cbu account name
    public String cbuSenderName = "";
    // cbu account avatar
    public String cbuSenderIconUrl = "";
    // Extension fields
    public Map<String, Object> ext;
    // Local extension fields
    public Map<String, Object> localExt;

    /**
     * Check if the message is valid
     * msgCode must be valid and createTime must be set
     *
     * @return true if valid, false otherwise
     */
    public boolean isValid() {
        // Valid only with a non-null, valid msgCode and a non-zero createTime. A freshly built
        // instance fails because createTime starts at 0.
        return msgCode != null
                && msgCode.isValid()
                && createTime != 0;
    }

    // Convert GroupMessage to Message
    public Message toMessage() {
        // Builds a new Message from this group message. Null strings and maps become empty values,
        // so the code parts, original data, ext, local ext and summary are never null.
        Message message = new Message();

        // Set base properties
        message.setConversationCode(String.valueOf(groupId));
        // Set message code
        message.setCode(new MsgCode(
                (msgCode != null && msgCode.messageId != 0) ? String.valueOf(msgCode.messageId) : "",
                (msgCode != null && msgCode.clientId != null) ? msgCode.clientId : ""
        ));

        // Set sender
        Target sender = new Target();
        // Only senderUserId is carried over. senderMainUserId, senderLoginId and the cbu fields
        // have no place in Message.
        sender.setTargetId(String.valueOf(senderUserId));
        message.setSender(sender);

        // Set receiver (empty, as this is group message)
        message.setReceiver(new Target());

        // Set message type (convert ContentType to corresponding msgType integer value)
        message.setMsgType(contentTypeToMsgType(this.contentType));

        // Convert originalData, originalData is Map<String, Object>, content is JSON string
        if (content != null && !content.isEmpty()) {
            // Content is parsed as a JSON object. Text that fails to parse, or parses to null,
            // leaves original data as an empty map instead of throwing.
            try {
                Map<String, Object> dataMap = JSON.parseObject(content, Map.class);
                message.setOriginalData(dataMap != null ? dataMap : new HashMap<>());
            } catch (Exception e) {
                message.setOriginalData(new HashMap<>());
            }
        } else {
            message.setOriginalData(new HashMap<>());
        }

        // createTime and updateTime pass through unchanged as the send and modify times.
        message.setSendTime(createTime);
        message.setModifyTime(updateTime);
        // Convert status (convert GroupMessageStatus to corresponding status integer value)
        message.setStatus(groupMessageStatusToMsgStatus(status));

        // Handle null values
        message.setExt(ext != null ? ext : new HashMap<>());
        message.setLocalExt(localExt != null ? localExt : new HashMap<>());
        // channelType passes through as is, so a value other than the default 4 survives the round
        // trip.
        message.setChannelType(this.channelType);
        message.setSummary(summary != null ? summary : "");

        // Tag is always empty because GroupMessage has no field for it.
        message.setTag("");

        return message;
    }

    /**
     * Maps ContentType to Message's integer msgType. Null or an unlisted type gives 0.
     */
    private static int contentTypeToMsgType(ContentType contentType) {
        if (contentType == null) {
            return 0;
        }
        switch (contentType) {
            case Text:
                return 101;
            case AtText:
                return 201;
            case Image:
                return 102;
            case Audio:
                return 104;
            case Video:
                return 105;
            case File:
                return 107;
            case Position:
                return 108;
            case DXCard:
                return 129;
            case SystemText:
                return 106;
            default:
                return 0;
        }
    }

    /**
     * Maps status to Message's integer status. Null gives 0, the same result as Normal.
     */
    private static int groupMessageStatusToMsgStatus(GroupMessageStatus status) {
        if (status == null) {
            return 0;
        }
        switch (status) {
            case Normal:
                return 0;
            case Delete:
                return 1;
            case Revoke:
                return 2;
            case Sending:
                return 11;
            case Failed:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Reverses contentTypeToMsgType for the listed pairs. Any other msgType, including 0, falls
     * back to Text, so a type sent out as 0 comes back as Text.
     */
    private static ContentType msgTypeToContentType(int msgType) {
        switch (msgType) {
            case 101:
                return ContentType.Text;
            case 201:
                return ContentType.AtText;
            case 102:
                return ContentType.Image;
            case 104:
                return ContentType.Audio;
            case 105:
                return ContentType.Video;
            case 107:
                return ContentType.File;
            case 108:
                return ContentType.Position;
            case 129:
                return ContentType.DXCard;
            case 106:
                return ContentType.SystemText;
            default:
                return ContentType.Text;
        }
    }

    /**
     * Maps Message's integer status back. Any unlisted code falls back to Failed, while
     * GroupMessageStatus.fromValue falls back to Normal.
     */
    private static GroupMessageStatus msgStatusToGroupMessageStatus(int status) {
        switch (status) {
            case 0:
                return GroupMessageStatus.Normal;
            case 1:
                return GroupMessageStatus.Delete;
            case 2:
                return GroupMessageStatus.Revoke;
            case 3:
            case 11:
                return GroupMessageStatus.Sending;
            case 4:
            case 13:
                return GroupMessageStatus.Failed;
            default:
                return GroupMessageStatus.Failed;
        }
    }

    /**
     * Convert Message to GroupMessage
     *
     * @param msg Message object
     * @return converted GroupMessage object
     */
    public static GroupMessage toGroupMessage(Message msg) {
        // Null input gives null, not an empty message.
        if (msg == null) {
            return null;
        }

        // Create a new GroupMessage object
        GroupMessage groupMessage = new GroupMessage();

        // 1. Set basic fields
        try {
            // The conversation code must be a decimal long. A null or non-numeric code gives
            // groupId 0, since parseLong throws NumberFormatException for both.
            groupMessage.groupId = Long.parseLong(msg.getConversationCode());
        } catch (NumberFormatException e) {
            groupMessage.groupId = 0;
        }

        // 2. Set message code
        if (msg.getCode() != null) {
            // Built only when the message has a code. Otherwise the default empty GroupMsgCode
            // stays, and isValid reports it as invalid.
            GroupMsgCode groupMsgCode = new GroupMsgCode();
            try {
                // A null, empty or non-numeric message ID becomes 0, which toMessage turns back
                // into "".
                groupMsgCode.messageId = (msg.getCode().getMessageId() != null && !msg.getCode().getMessageId().isEmpty())
                        ? Long.parseLong(msg.getCode().getMessageId())
                        : 0;
            } catch (NumberFormatException e) {
                groupMsgCode.messageId = 0;
            }
            // clientId is taken as is and may be null. toMessage maps null back to "".
            groupMsgCode.clientId = msg.getCode().getClientId();
            groupMessage.msgCode = groupMsgCode;
        }

        // 3. Set sender information
        // senderUserId from sender field
        if (msg.getSender() != null && msg.getSender().getTargetId() != null) {
            try {
                // A null sender or null target ID leaves senderUserId at 0, and so does a
                // non-numeric ID.
                groupMessage.senderUserId = Long.parseLong(msg.getSender().getTargetId());
            } catch (NumberFormatException e) {
                groupMessage.senderUserId = 0;
            }
        }

        // 4. Convert message type and content
        groupMessage.contentType = msgTypeToContentType(msg.getMsgType());

        // 5. Convert message body content (originalData)
        // Note: originalData is Map<String, Object>, need to serialize to JSON string
        if (msg.getOriginalData() != null && !msg.getOriginalData().isEmpty()) {
            // A null or empty map gives "" content, and toMessage turns "" back into an empty map,
            // so this case round-trips.
            try {
                groupMessage.content = JSON.toJSONString(msg.getOriginalData());
            } catch (Exception e) {
                groupMessage.content = "";
            }
        } else {
            groupMessage.content = "";
        }

        // 6. Convert message status
        groupMessage.status = msgStatusToGroupMessageStatus(msg.getStatus());

        // 7. Copy other fields
        groupMessage.summary = msg.getSummary() != null ? msg.getSummary() : "";
        // A send time of 0 leaves createTime 0, which makes isValid false.
        groupMessage.createTime = msg.getSendTime();
        groupMessage.updateTime = msg.getModifyTime();
        groupMessage.ext = msg.getExt() != null ? msg.getExt() : new HashMap<>();
        groupMessage.localExt = msg.getLocalExt() != null ? msg.getLocalExt() : new HashMap<>();

        // Replaces the default 4 with whatever channel type the message carries.
        groupMessage.channelType = msg.getChannelType();

        // The following fields are not found in Message or cannot be directly mapped:
        // - senderMainUserId
        // - senderLoginId
        // - cbuSenderName
        // - cbuSenderIconUrl
        // Keep default values

        return groupMessage;
    }

    @Override
    public String toString() {
        // content, ext and localExt are printed in full, so output length follows the message
        // size.
        return "GroupMessage{" +
                "channelType=" + channelType +
                ", msgCode=" + msgCode +
                ", sequenceId=" + sequenceId +
                ", groupId=" + groupId +
                ", senderUserId=" + senderUserId +
                ", senderMainUserId=" + senderMainUserId +
                ", senderLoginId='" + senderLoginId + '\'' +
                ", contentType=" + contentType +
                ", content='" + content + '\'' +
                ", summary='" + summary + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", cbuSenderName='" + cbuSenderName + '\'' +
                ", cbuSenderIconUrl='" + cbuSenderIconUrl + '\'' +
                ", ext=" + ext +
                ", localExt=" + localExt +
                '}';
    }
}
