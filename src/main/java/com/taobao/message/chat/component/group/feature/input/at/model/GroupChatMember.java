package com.taobao.message.chat.component.group.feature.input.at.model;

/**
 * A group member as the @ picker lists it: login id, avatar, role in the group, or the
 * "everyone" row.
 */
public class GroupChatMember {

    private String loginId;
    private String avatarUrl;
    private String role;
    private boolean atAll;

    public GroupChatMember() {
    }

    public GroupChatMember(String loginId, String avatarUrl, String role) {
        this.loginId = loginId;
        this.avatarUrl = avatarUrl;
        this.role = role;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isAtAll() {
        return atAll;
    }

    public void setAtAll(boolean atAll) {
        this.atAll = atAll;
    }
}
