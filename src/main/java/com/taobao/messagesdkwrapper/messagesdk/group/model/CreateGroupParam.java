/*
 * Holds group-creation input for GroupService.createGroup. Every field is public and preset to a
 * non-null default: empty strings, BusinessGroup, user id 0 and an empty mutable member list.
 */
package com.taobao.messagesdkwrapper.messagesdk.group.model;

import java.util.ArrayList;
import java.util.List;

// 创建群
public class CreateGroupParam {
    public String name = "";
    public String avatarUrl = "";
    public GroupType type = GroupType.BusinessGroup;
    public long userId = 0;
    public List<String> loginIdList = new ArrayList<>();

    // 
    // toString
    // 

    public String toString() {
        return "CreateGroupParam{" +
                "name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", loginIdList=" + loginIdList +
                "}";
    }
}
