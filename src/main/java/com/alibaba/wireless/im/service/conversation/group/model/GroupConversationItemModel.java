/*
 * Holds the group-specific state of one conversation-list entry on top of ConversationItem: the
 * group's id, name, role, show type, message status, a summary string and at-mention data. Every
 * member is a plain field with a getter and setter, so the object does no validation and keeps
 * whatever the caller sets.
 */
package com.alibaba.wireless.im.service.conversation.group.model;

import com.alibaba.wireless.im.service.conversation.model.ConversationItem;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupMessageStatus;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupRole;
import com.taobao.messagesdkwrapper.messagesdk.group.model.GroupShowType;

import java.util.List;

public class GroupConversationItemModel extends ConversationItem {

    /**
     * These fields have package access, so code in this package can read or write them without
     * going through the setters.
     */
    GroupMessageStatus groupMessageStatus;
    long groupId;
    GroupShowType groupShowType;
    GroupRole groupRole;
    String groupName;
    String originSummary;
    /**
     * Starts false and changes only through setUseAt; it is not derived from atLoginIds.
     */
    boolean useAt = false;
    /**
     * Null until set; getAtLoginIds returns this same list reference, so changes made through it
     * show up here.
     */
    List<String> atLoginIds;

    public GroupMessageStatus getGroupMessageStatus() {
        return groupMessageStatus;
    }

    public void setGroupMessageStatus(GroupMessageStatus groupMessageStatus) {
        this.groupMessageStatus = groupMessageStatus;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public GroupShowType getGroupShowType() {
        return groupShowType;
    }

    public void setGroupShowType(GroupShowType groupShowType) {
        this.groupShowType = groupShowType;
    }

    public GroupRole getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(GroupRole groupRole) {
        this.groupRole = groupRole;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOriginSummary() {
        return originSummary;
    }

    public void setOriginSummary(String originSummary) {
        this.originSummary = originSummary;
    }

    public boolean isUseAt() {
        return useAt;
    }

    public void setUseAt(boolean useAt) {
        this.useAt = useAt;
    }

    public List<String> getAtLoginIds() {
        return atLoginIds;
    }

    public void setAtLoginIds(List<String> atLoginIds) {
        this.atLoginIds = atLoginIds;
    }
}
