package com.taobao.message.groupchat.model;

/**
 * A member row of the group member list: the member and whether the row is checked or selected
 * in edit mode.
 */
public class GroupMemberListDataObject {
    private GroupMemberVO groupUserInfo;
    private boolean checked;
    private boolean selected;

    public GroupMemberVO getGroupUserInfo() {
        return groupUserInfo;
    }

    public void setGroupUserInfo(GroupMemberVO groupUserInfo) {
        this.groupUserInfo = groupUserInfo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
