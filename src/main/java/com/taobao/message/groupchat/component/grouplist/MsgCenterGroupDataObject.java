/*
 * Backs one row of a group list, which is either a section header (a non-empty title) or a group.
 * It writes the row into a GroupViewHolder: headers get only their text, while groups get an
 * avatar and a display name. The display name may carry a subIndex suffix.
 */
package com.taobao.message.groupchat.component.grouplist;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.message.uikit.util.UiUtils;
import com.taobao.messagesdkwrapper.messagesdk.group.model.Group;

public class MsgCenterGroupDataObject {
    private Group group;
    /**
     * A non-empty title marks the row as a section header rather than a group.
     */
    public String mTitle;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public MsgCenterGroupDataObject() {
    }

    public MsgCenterGroupDataObject(String title) {
        this.mTitle = title;
    }

    public Group getGroup() {
        return this.group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public boolean isVirtualTitleGroup() {
        return !TextUtils.isEmpty(this.mTitle);
    }

    /**
     * Group type "V" marks a virtual group; such groups never receive the subIndex suffix.
     */
    public boolean isVirtualGroup() {
        Group group = this.group;
        return group != null && "V".equals(group.getGroupType());
    }

    public void bindView(MsgCenterGroupListAdapter.GroupViewHolder viewHolder) {
        bindView(viewHolder, false);
    }

    /**
     * Header rows set only the name text. Other rows must have a group set before binding, since
     * the group is read directly.
     */
    public void bindView(MsgCenterGroupListAdapter.GroupViewHolder viewHolder, boolean isShowSubTitle) {
        if (viewHolder != null) {
            if (isVirtualTitleGroup()) {
                viewHolder.mDisplayNameView.setText(this.mTitle);
                return;
            }
            UiUtils.setImageUrl(viewHolder.mAvatarView, getGroup().getAvatarURL(), R.drawable.alimp_default_avatar, R.drawable.alimp_default_avatar);
            if (viewHolder.mDisplayNameView != null) {
                String displayName = getGroup().getDisplayName();
                // Example: a group named "Team" with subIndex 2 in its ext info shows as "Team_2".
                // This happens only when subtitles are on, the name is non-empty and the type is
                // not "V".
                if (isShowSubTitle && !TextUtils.isEmpty(this.group.getDisplayName()) && !"V".equals(this.group.getGroupType()) && this.group.getExtInfo() != null && this.group.getExtInfo().keySet().contains("subIndex")) {
                    displayName = displayName + "_" + this.group.getExtInfo().get("subIndex");
                }
                viewHolder.mDisplayNameView.setText(displayName);
            }
        }
    }
}
