/*
 * Adapter behind an ExpandableListView: the groups come from setList, and each group's children
 * are its accountStatusList. Two pieces of state sit beside the list. mSelected holds the group
 * positions marked by selectPosition and unSelectPosition and drives each group row's selected
 * state. mHeads maps nicks to avatar URLs filled through addHead. Tapping an account row stores
 * that account as mChecked and refreshes, so every checkbox redraws and only the identical account
 * shows checked. setList does not notify, so callers refresh the view themselves.
 */
package com.alibaba.wireless.wangwang.ui2.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.talking.model.StatusAccount;
import com.alibaba.wireless.wangwang.ui2.talking.model.TransferGroupModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Dispatch groups with their service accounts: a group row (name, number of accounts; selected
 * while the group is open) and an account row with its avatar. Tapping an account checks it;
 * one account is checked at a time.
 */
public class DispatchGroupExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private List<TransferGroupModel> mList;
    /**
     * Stores positions, not groups: after setList reorders the data, a stored position marks
     * whichever group now sits there.
     */
    private final Set<Integer> mSelected = new HashSet<>();
    /**
     * Avatar URLs by short nick.
     */
    private final Map<String, String> mHeads = new HashMap<>();
    /**
     * Compared by reference in getChildView, so an equal account object from a newly set list does
     * not show as checked.
     */
    private StatusAccount mChecked;
    private final ImageService mImageService;

    public DispatchGroupExpandableListAdapter(Context context) {
        mContext = context;
        mImageService = ServiceManager.get(ImageService.class);
    }

    public void setList(List<TransferGroupModel> list) {
        mList = list;
    }

    /**
     * Checks key presence, so a nick added with a null URL counts as present.
     */
    public boolean containsId(String nick) {
        return mHeads.containsKey(nick);
    }

    public void addHead(String nick, String url) {
        mHeads.put(nick, url);
    }

    public void selectPosition(int groupPosition) {
        // Adding a position that is already selected changes nothing, but the list still redraws.
        mSelected.add(groupPosition);
        notifyDataSetChanged();
    }

    public void unSelectPosition(int groupPosition) {
        // groupPosition is boxed to an Integer, so Set.remove(Object) drops that value; a value
        // that is not present changes nothing.
        mSelected.remove(groupPosition);
        notifyDataSetChanged();
    }

    /**
     * The account checked last, or null when none is.
     */
    public StatusAccount getCheckedName() {
        return mChecked;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        TransferGroupModel group = getGroup(groupPosition);
        // A null group or a null account list counts as zero children.
        return group == null || group.accountStatusList == null ? 0 : group.accountStatusList.size();
    }

    @Override
    public TransferGroupModel getGroup(int groupPosition) {
        // Unlike getGroupCount, this assumes setList was called with a list that covers the
        // position.
        return mList.get(groupPosition);
    }

    @Override
    public StatusAccount getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).accountStatusList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.im_contact_expand_group_item, parent, false);
        TransferGroupModel group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.im_group_name)).setText(group == null ? "" : group.groupName);
        ((TextView) view.findViewById(R.id.im_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        // The selected state comes from mSelected, not from isExpanded, so it only changes when
        // the caller calls selectPosition or unSelectPosition.
        view.setSelected(mSelected.contains(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.wave_dispatch_account_item, parent, false);
        final StatusAccount account = getChild(groupPosition, childPosition);
        AlibabaImageView head = view.findViewById(R.id.item_contact_avatar);
        String url = account == null ? null : mHeads.get(account.nick);
        // A nick with no URL, or an empty one, gets the default avatar. With a URL but no image
        // service, the image view is left as it was.
        if (TextUtils.isEmpty(url)) {
            head.setImageResource(R.drawable.wave_avatar_online_small);
        } else if (mImageService != null) {
            mImageService.bindImage(head, url);
        }
        ((TextView) view.findViewById(R.id.item_show_name)).setText(account == null ? "" : account.nick);
        ((CheckBox) view.findViewById(R.id.dispatch_check)).setChecked(account != null && account == mChecked);
        // The listener is replaced on each bind, so a recycled row always checks the account it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing the previous choice is what keeps one account checked at a time;
                // tapping the checked row again keeps it checked.
                mChecked = account;
                notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
