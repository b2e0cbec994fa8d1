/*
 * Feeds a RecyclerView from one flat list that mixes header objects with member rows, for example
 * [A, m1, m2, B, m3]. getItemViewType picks type 1 for AlphaListDataObject and 2 for
 * GroupMemberListDataObject. onCreateViewHolder inflates the matching layout given at
 * construction, and onBindViewHolder fills the row, looking one item ahead to decide its divider.
 * The list is held by reference and replaced through setDataList or the notify methods. Only the
 * notify methods refresh the view, and a change to isEditMode takes effect on the next bind.
 */
package com.taobao.message.groupchat.compat.groupmember;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.message.groupchat.model.GroupMemberListDataObject;
import com.taobao.message.kit.util.Env;
import com.taobao.message.uikit.util.UiUtils;

import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected int mItemResourceId;
    protected int mSepResourceId;
    protected LayoutInflater mInflater;
    private Context mContext;
    /**
     * Mixed list of header and member objects, read by position through getDataAt.
     */
    private List<Object> mDataList;
    private boolean isEditMode;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public GroupMemberListAdapter(Context context, int itemResourceId, int sepResourceId, List<Object> dataList) {
        this.mContext = context;
        this.mItemResourceId = itemResourceId;
        this.mSepResourceId = sepResourceId;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;

    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    /**
     * The type comes from the item's class, not its position; any other object, or a position past
     * the end, yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getDataAt(position);
        if (item instanceof AlphaListDataObject) {
            return 1;
        } else if (item instanceof GroupMemberListDataObject) {
            return 2;
        }

        return 0;
    }

    /**
     * Type 1 inflates the separator layout and type 2 the member layout, both with attachToRoot
     * false as RecyclerView requires.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View newView = null;

        switch (viewType) {
            case 1: {
                newView = mInflater.inflate(mSepResourceId, parent, false);
                holder = new AlphaListViewHolder(newView);
                break;
            }
            case 2: {
                newView = mInflater.inflate(mItemResourceId, parent, false);
                holder = new GroupMemberListViewHolder(newView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = getDataAt(position);
        // Both the holder type and the item type are checked, so a mismatched pair binds nothing.
        if (holder instanceof AlphaListViewHolder && object instanceof AlphaListDataObject) {
            AlphaListViewHolder alphaHolder = (AlphaListViewHolder) holder;
            AlphaListDataObject alphaobject = (AlphaListDataObject) object;
            alphaHolder.mContentView.setText(alphaobject.getAlphaContent());
        } else if (holder instanceof GroupMemberListViewHolder && object instanceof GroupMemberListDataObject) {
            GroupMemberListViewHolder groupHodler = (GroupMemberListViewHolder) holder;
            GroupMemberListDataObject groupMemberDataObject = (GroupMemberListDataObject) object;
            // A member without user info clears the name, avatar and badge of the recycled row and
            // returns here.
            if (groupMemberDataObject.getGroupUserInfo() == null) {
                groupHodler.mDisplayNameView.setText("");
                UiUtils.setImageUrl(groupHodler.mAvatarView, null, false, R.drawable.alimp_default_avatar, R.drawable.alimp_default_avatar);
                groupHodler.mUserIdentity.setVisibility(View.GONE);
                return;
            }
            // A non-empty remark in extInfo replaces the nickname; a missing or empty remark falls
            // back to nickName.
            if (groupMemberDataObject.getGroupUserInfo().extInfo != null && groupMemberDataObject.getGroupUserInfo().extInfo.containsKey("remark")) {
                String remark = groupMemberDataObject.getGroupUserInfo().extInfo.get("remark");
                if (!TextUtils.isEmpty(remark)) {
                    groupHodler.mDisplayNameView.setText(remark);
                } else {
                    groupHodler.mDisplayNameView.setText(groupMemberDataObject.getGroupUserInfo().nickName);
                }
            } else {
                groupHodler.mDisplayNameView.setText(groupMemberDataObject.getGroupUserInfo().nickName);
            }
            UiUtils.setImageUrl(groupHodler.mAvatarView, groupMemberDataObject.getGroupUserInfo().avatarURL, false, R.drawable.alimp_default_avatar, R.drawable.alimp_default_avatar);
            // getDataAt returns null past the end, so the last row keeps its divider and only a
            // row followed by a header hides it. In [A, m1, m2, B, m3], m2 hides its line while m1
            // and m3 show theirs.
            Object nextObject = getDataAt(position + 1);
            if (nextObject instanceof AlphaListDataObject) {
                groupHodler.mSepLine.setVisibility(View.GONE);
            } else {
                groupHodler.mSepLine.setVisibility(View.VISIBLE);
            }
            // isChecked wins over isSelected. A checked member gets the filled icon in C4, a
            // merely selected one gets the filled icon in big_G, and any other gets the empty
            // round icon in big_C.
            if (!isEditMode) {
                groupHodler.mSelectedView.setVisibility(View.GONE);
            } else if (groupHodler.mSelectedView != null) {
                groupHodler.mSelectedView.setVisibility(View.VISIBLE);
                if (groupMemberDataObject.isChecked()) {
                    groupHodler.mSelectedView.setText(R.string.uik_icon_round_check_fill);
                    groupHodler.mSelectedView.setTextColor(Env.getApplication().getResources().getColor(R.color.C4));
                } else if (groupMemberDataObject.isSelected()) {
                    groupHodler.mSelectedView.setText(R.string.uik_icon_round_check_fill);
                    groupHodler.mSelectedView.setTextColor(Env.getApplication().getResources().getColor(R.color.big_G));
                } else {
                    groupHodler.mSelectedView.setText(R.string.uik_icon_round);
                    groupHodler.mSelectedView.setTextColor(Env.getApplication().getResources().getColor(R.color.big_C));
                }
            }
            // Every branch sets the badge's visibility, so a recycled row does not keep the
            // previous member's badge. Roles "2", "1", "3" and "4" pass IDENTITY_OWNER,
            // IDENTITY_ADMIN, IDENTITY_ACTIVE and IDENTITY_SUPER_ADMIN. With no known role, a
            // non-empty ampTag is shown as a JSON tag; otherwise the badge is hidden.
            if ("2".equals(groupMemberDataObject.getGroupUserInfo().groupRole)) {
                groupHodler.mUserIdentity.setIdentity(1);
                groupHodler.mUserIdentity.setVisibility(View.VISIBLE);
            } else if ("1".equals(groupMemberDataObject.getGroupUserInfo().groupRole)) {
                groupHodler.mUserIdentity.setIdentity(3);
                groupHodler.mUserIdentity.setVisibility(View.VISIBLE);
            } else if ("3".equals(groupMemberDataObject.getGroupUserInfo().groupRole)) {
                groupHodler.mUserIdentity.setIdentity(4);
                groupHodler.mUserIdentity.setVisibility(View.VISIBLE);
            } else if ("4".equals(groupMemberDataObject.getGroupUserInfo().groupRole)) {
                groupHodler.mUserIdentity.setIdentity(2);
                groupHodler.mUserIdentity.setVisibility(View.VISIBLE);
            }else if(!TextUtils.isEmpty(groupMemberDataObject.getGroupUserInfo().ampTag)){
                groupHodler.mUserIdentity.setUserTag(groupMemberDataObject.getGroupUserInfo().ampTag);
                groupHodler.mUserIdentity.setVisibility(View.VISIBLE);
            } else {
                groupHodler.mUserIdentity.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        if (mDataList != null) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Ids equal positions, so they identify slots rather than members.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Object> getDataList() {
        return mDataList;
    }

    /**
     * Swaps the list without notifying; the caller must refresh the view.
     */
    public void setDataList(List<Object> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Returns null for an index at or past the end, which lets onBindViewHolder peek at position +
     * 1 without its own bounds check.
     */
    public Object getDataAt(int i) {
        if (mDataList != null && mDataList.size() > i) {
            return mDataList.get(i);
        }
        return null;
    }

    public void notifySetListDataChanged(List<Object> dataList) {
        this.mDataList = dataList;
        this.notifyDataSetChanged();
    }

    /**
     * A null list keeps the current data; otherwise the whole list is replaced and every row is
     * rebound.
     */
    public synchronized void notifySetItemRangeChanged(int index, List<Object> dataList) {
        if (dataList == null) {
            return;
        }
        this.mDataList = dataList;
        this.notifyDataSetChanged();
    }


}
