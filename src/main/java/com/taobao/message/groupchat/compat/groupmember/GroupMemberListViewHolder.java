/*
 * Holds the views of one member row, looked up by id once when the adapter inflates the row, so
 * onBindViewHolder only sets their content.
 */
package com.taobao.message.groupchat.compat.groupmember;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class GroupMemberListViewHolder extends RecyclerView.ViewHolder {
    public TextView mDisplayNameView;
    public TUrlImageView mAvatarView;
    public View mRootView;
    public View mSepLine;
    public TIconFontTextView mSelectedView;
    public UserIdentityLayout mUserIdentity;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, so each field is present only
     * if the member layout given to the adapter contains that id.
     */
    public GroupMemberListViewHolder(View itemView) {
        super(itemView);
        mAvatarView = (TUrlImageView) itemView.findViewById(R.id.group_member_head);
        mSelectedView = (TIconFontTextView) itemView.findViewById(R.id.group_member_selectIcon);
        mDisplayNameView = (TextView) itemView.findViewById(R.id.group_member_name);
        mUserIdentity = (UserIdentityLayout) itemView.findViewById(R.id.user_identity);
        mSepLine = itemView.findViewById(R.id.group_member_item_divider);
        mRootView = itemView.findViewById(R.id.group_member_area);
    }
}
