/*
 * Adapts a list of IMGroupModel to an ExpandableListView: each group is a group row and its user
 * list gives the child rows. mSelected holds the group positions marked by selectPosition and
 * unSelectPosition; getGroupView turns that into the row's selected state, and both calls redraw
 * the whole list. setList swaps the list without a redraw.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Friend groups with their friends: a group row (name, number of friends; selected while the
 * group is open) and a contact row per friend.
 */
public class IMContactExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private List<IMGroupModel> mList;
    /**
     * Positions, not groups: after setList the marks stay on the same positions.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    private final ImageService mImageService;

    public IMContactExpandableListAdapter(Context context) {
        mContext = context;
        mImageService = ServiceManager.get(ImageService.class);
    }

    public void setList(List<IMGroupModel> list) {
        mList = list;
    }

    public void selectPosition(int groupPosition) {
        mSelected.add(groupPosition);
        notifyDataSetChanged();
    }

    public void unSelectPosition(int groupPosition) {
        // Set.remove takes the boxed position; removing one that is not present does nothing.
        mSelected.remove(groupPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // No list yet counts as no groups, so the list view asks for no group.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        IMGroupModel group = getGroup(groupPosition);
        // A null group or a null user list gives zero children.
        return group == null || group.getUserModelList() == null ? 0 : group.getUserModelList().size();
    }

    @Override
    public IMGroupModel getGroup(int groupPosition) {
        // Assumes a list is set, which holds whenever getGroupCount has reported any group.
        return mList.get(groupPosition);
    }

    @Override
    public IMContactModel getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getUserModelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one; every field is set again below, so nothing
        // from its old group remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.im_contact_expand_group_item, parent, false);
        IMGroupModel group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.im_group_name)).setText(group == null ? "" : group.getGroupName());
        ((TextView) view.findViewById(R.id.im_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        view.setSelected(mSelected.contains(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.im_contacts_list_item, parent, false);
        IMContactModel contact = getChild(groupPosition, childPosition);
        AlibabaImageView head = view.findViewById(R.id.item_contact_avatar);
        // An empty head path shows the default avatar instead of loading an image.
        if (TextUtils.isEmpty(contact.getHeadPath())) {
            head.setImageResource(R.drawable.wave_avatar_online_small);
        } else if (mImageService != null) {
            mImageService.bindImage(head, contact.getHeadPath());
        }
        // The letter header of this row layout is always hidden here.
        view.findViewById(R.id.item_first_character_tv).setVisibility(View.GONE);
        TextView showName = view.findViewById(R.id.item_show_name);
        TextView subName = view.findViewById(R.id.item_sub_name);
        // A remark name takes the first line and moves the shown name to the second; without one
        // the shown name stands alone.
        if (!TextUtils.isEmpty(contact.getRemarkName())) {
            showName.setText(contact.getRemarkName());
            subName.setVisibility(View.VISIBLE);
            subName.setText(contact.getShowName());
        } else {
            showName.setText(contact.getShowName());
            subName.setVisibility(View.GONE);
        }
        // The divider is hidden under a group's last child.
        view.findViewById(R.id.item_bottom_line).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
