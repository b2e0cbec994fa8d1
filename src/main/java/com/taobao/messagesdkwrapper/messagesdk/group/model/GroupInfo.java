/*
 * Describes one group as a conversation-list entry and converts it into the generic Conversation
 * model. toConversation maps the channel number to a channel name and folds disband, quit and hide
 * into one status flag. It copies notification, pin, order and unread data, then builds the
 * last-message summary, using empty values when the last message is missing or invalid. Two
 * private helpers turn content types and message statuses into numeric summary codes.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import com.taobao.messagesdkwrapper.messagesdk.model.Target;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Conversation;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.ConversationContent;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.ConversationIdentifier;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageSummary;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 群
 */
public class GroupInfo {

    /**
     * Defaults to 4, which toConversation maps to "im_group"; values it does not list map there
     * too.
     */
    public int channelType = 4;
    public GroupRole role = GroupRole.Leader;
    public GroupShowType showType = GroupShowType.Show;
    public String avatarUrl = "";
    public long groupId = 0;
    public String groupName = "";
    public GroupStatus groupStatus = GroupStatus.StatusNormal;
    public GroupNotification muteNotification = GroupNotification.Notify;
    public GroupPosition topRank = GroupPosition.PosNormal;
    public GroupType groupType = GroupType.BusinessGroup;
    public int redPointCount = 0;
    public long orderTime = 0;
    public long lastVersion = 0;
    /**
     * Not null by default, but toConversation still checks for null and for isValid before reading
     * it.
     */
    public GroupMessage lastMessage = new GroupMessage();
    public long userId = 0;
    public String loginId = "";
    public long mainUserId = 0;
    /**
     * The only field left null by default. toConversation substitutes an empty map, while toString
     * prints null.
     */
    public Map<String, Object> extInfo;

    // 
    // 检查
    // 

    public boolean isValid() {
        // A new GroupInfo is invalid until groupId is nonzero.
        return (0 != groupId);
    }

    // 
    // 转换
    // 

    public Conversation toConversation() {
        Conversation rst = new Conversation();
        // 基础信息
        rst.setConversationCode(String.valueOf(groupId));
        // Channel numbers 0 to 3 get their own names; 4 and any other value fall through to
        // "im_group".
        switch (channelType) {
            case 0:
                rst.setChannelType("im");
                break;

            case 1:
                rst.setChannelType("im_ba");
                break;

            case 2:
                rst.setChannelType("bc");
                break;

            case 3:
                rst.setChannelType("dingtalk");
                break;

            case 4:
            default:
                rst.setChannelType("im_group");
                break;
        }
        // Gives 1 when groupStatus is Disband or Quit, or when showType is Hide. Every other
        // combination, e.g. StatusNormal with Show, gives 0.
        rst.setStatus((
                (groupStatus == GroupStatus.Disband)
                || (groupStatus == GroupStatus.Quit)
                || (showType == GroupShowType.Hide)
        ) ? 1 : 0);
        // Passed as the enum's own numeric value, with no translation.
        rst.setRemindType(muteNotification.getValue());
        // Any pin state other than PosNormal becomes 1.
        rst.setPosition((topRank == GroupPosition.PosNormal) ? 0 : 1);
        // A null extInfo becomes a fresh empty map, so the conversation's ext is never null.
        rst.setExt((this.extInfo == null) ? new HashMap<>() : this.extInfo);
        rst.setOrderTime(orderTime);
        // 摘要信息
        ConversationContent summaryInfo = new ConversationContent();
        // A null name or avatar becomes an empty string; the unread count is taken directly from
        // redPointCount.
        summaryInfo.setConversationName((this.groupName == null) ? "" : this.groupName);
        summaryInfo.setHeadUrl((this.avatarUrl == null) ? "" : this.avatarUrl);
        summaryInfo.setUnReadNumber(redPointCount);
        {
            // 最后消息
            MessageSummary lastMessageSummary = new MessageSummary();
            // A missing or invalid last message yields a summary with empty content, zero time,
            // status and type, and blank code and sender objects, so no field is left null.
            if ((this.lastMessage == null) || (!this.lastMessage.isValid())) {
                lastMessageSummary.setContent("");
                lastMessageSummary.setSendTime(0);
                lastMessageSummary.setStatus(0);
                lastMessageSummary.setMsgType(0);
                lastMessageSummary.setCode(new MsgCode());
                lastMessageSummary.setSender(new Target());
            } else {
                lastMessageSummary.setContent((this.lastMessage.summary == null) ? "" : this.lastMessage.summary);
                lastMessageSummary.setSendTime(this.lastMessage.createTime);
                lastMessageSummary.setStatus(groupMessageStatusToMsgStatus(this.lastMessage.status));
                lastMessageSummary.setMsgType(contentTypeToMsgType(this.lastMessage.contentType));
                // A null msgCode or a messageId of 0 gives an empty first part. For example,
                // messageId 987 with clientId "c1" gives MsgCode("987", "c1").
                MsgCode code = new MsgCode(
                        ((this.lastMessage.msgCode == null) || (0 == this.lastMessage.msgCode.messageId)) ? "" : String.valueOf(this.lastMessage.msgCode.messageId),
                        ((this.lastMessage.msgCode == null) || (this.lastMessage.msgCode.clientId == null)) ? "" : this.lastMessage.msgCode.clientId
                );
                lastMessageSummary.setCode(code);
                Target sender = new Target();
                // Only the sender's user id is set, as a decimal string.
                sender.setTargetId(String.valueOf(this.lastMessage.senderUserId));
                lastMessageSummary.setSender(sender);
            }
            summaryInfo.setLastMessageSummary(lastMessageSummary);
        }
        rst.setConversationContent(summaryInfo);
        // 特殊值
        if (null == rst.getConversationIdentifier()) {
            rst.setConversationIdentifier(new ConversationIdentifier());
        }
        // bizType is the group type's numeric value written as a string.
        rst.getConversationIdentifier().setBizType(String.valueOf(groupType.getValue()));
        if (null == rst.getUtags()) {
            rst.setUtags(new HashMap<>());
        }
        if (null == rst.getLocalExt()) {
            rst.setLocalExt(new HashMap<>());
        }
        return rst;
    }

    /**
     * Maps content types to message type numbers, e.g. Text to 101, Image to 102, DXCard to 129.
     * Null and any unlisted type give 0.
     */
    private static int contentTypeToMsgType(ContentType contentType) {
        if (null == contentType) {
            return 0;
        }
        switch (contentType) {
            case Text: {
                return 101;
            }
            case AtText: {
                return 201;
            }
            case SystemText: {
                return 106;
            }
            case Image: {
                return 102;
            }
            case Audio: {
                return 104;
            }
            case Video: {
                return 105;
            }
            case File: {
                return 107;
            }
            case DXCard: {
                return 129;
            }
            default:
                return 0;
        }
    }

    /**
     * Maps message statuses to summary codes, e.g. Revoke to 2, Failed to 13. Null and any
     * unlisted status give 0.
     */
    private static int groupMessageStatusToMsgStatus(GroupMessageStatus status) {
        if (null == status) {
            return 0;
        }
        switch (status) {
            case Delete: {
                return 1;
            }
            case Revoke: {
                return 2;
            }
            case Sending: {
                return 11;
            }
            case Failed: {
                return 13;
            }
            default:
                return 0;
        }
    }

    // 
    // toString
    // 

    @Override
    public String toString() {
        return "GroupInfo{" +
                "channelType=" + channelType +
                ", role=" + role +
                ", showType=" + showType +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", groupStatus=" + groupStatus +
                ", muteNotification=" + muteNotification +
                ", topRank=" + topRank +
                ", groupType=" + groupType +
                ", redPointCount=" + redPointCount +
                ", orderTime=" + orderTime +
                ", lastVersion=" + lastVersion +
                ", lastMessage=" + lastMessage +
                ", userId=" + userId +
                ", loginId='" + loginId + '\'' +
                ", mainUserId=" + mainUserId +
                ", extInfo=" + extInfo +
                '}';
    }
}
