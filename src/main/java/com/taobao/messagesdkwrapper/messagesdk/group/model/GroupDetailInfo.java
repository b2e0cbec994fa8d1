/*
 * Holds a group's details together with its member list, each member a nested UserInfo record.
 * Every field is public with a non-null default, and isValid treats a groupId of 0, which is the
 * default, as no group.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 群详情
 */

public class GroupDetailInfo {
    public String avatarUrl = "";
    public long groupId = 0;
    public String groupName = "";
    public GroupType type = GroupType.BusinessGroup;
    public GroupStatus status = GroupStatus.StatusNormal;
    public long createTime = 0;
    public long updateTime = 0;
    /**
     * Starts empty and mutable; toString prints each member through UserInfo.toString.
     */
    public List<UserInfo> userList = new ArrayList<>();

    // 
    // 检查
    // 

    public boolean isValid() {
        // A freshly built object is invalid until groupId is set to a nonzero value. No other
        // field is checked.
        return (0 != groupId);
    }

    // 
    // toString
    // 

    @Override
    public String toString() {
        return "GroupDetailInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", groupId=" + groupId +
                ", groupName='" + groupName + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", userList=" + userList +
                '}';
    }

    // 
    // 数据定义
    // 

    /**
     * 群用户
     */
    public static class UserInfo {
        public String loginId = "";
        /**
         * role starts as Leader for every new UserInfo, so a record whose role is never assigned
         * reads as Leader.
         */
        public GroupRole role = GroupRole.Leader;
        public String avatarUrl = "";
        public long userId = 0;
        public long mainUserId = 0;

        // 
        // toString
        // 

        @Override
        public String toString() {
            return "UserInfo{" +
                    "loginId='" + loginId + '\'' +
                    ", role=" + role +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", userId=" + userId +
                    ", mainUserId=" + mainUserId +
                    '}';
        }
    } // UserInfo
}
