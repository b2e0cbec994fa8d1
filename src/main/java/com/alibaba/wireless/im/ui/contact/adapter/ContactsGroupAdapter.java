/*
 * Keeps a check flag per friend group in mSelectedList, parallel to mGroupList, and binds both
 * into rows of name and check box. setGroupList replaces the groups and unchecks all; a tap on a
 * row or its box flips one flag, and selectAll sets every flag. Both then rebind all rows and tell
 * the listener.
 */
package com.alibaba.wireless.im.ui.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend groups to manage: each row can be checked; the listener hears every change of the
 * checks and whether all rows are checked.
 */
public class ContactsGroupAdapter extends AliRecyclerAdapter {

    public interface OnGroupSelectedChangeListener {
        void onGroupSelectedChange(List<Boolean> isSelectedList);

        void onGroupSelectedAllChange(boolean isSelectedAll);
    }

    protected Context mContext;
    protected List<IMGroupModel> mGroupList = new ArrayList<>();
    /**
     * Same size and order as mGroupList; index i holds the check of group i.
     */
    private final List<Boolean> mSelectedList = new ArrayList<>();
    private OnGroupSelectedChangeListener mListener;

    public ContactsGroupAdapter(Context context) {
        mContext = context;
    }

    public void setGroupList(List<IMGroupModel> groupList) {
        // A null list becomes empty; a non-null one is kept, not copied.
        mGroupList = groupList == null ? new ArrayList<IMGroupModel>() : groupList;
        mSelectedList.clear();
        for (int i = 0; i < mGroupList.size(); i++) {
            mSelectedList.add(false);
        }
        notifyDataSetChanged();
    }

    public void setOnGroupSelectedChangeListener(OnGroupSelectedChangeListener listener) {
        mListener = listener;
    }

    /**
     * No groups counts as not all selected: [] and [true, false] give false, [true, true] gives
     * true.
     */
    public boolean isAllSelected() {
        return !mSelectedList.isEmpty() && !mSelectedList.contains(false);
    }

    public void selectAll(boolean selected) {
        for (int i = 0; i < mSelectedList.size(); i++) {
            mSelectedList.set(i, selected);
        }
        notifyDataSetChanged();
        // The listener hears of the change even when every flag already had that value.
        notifySelectedChange();
    }

    private void notifySelectedChange() {
        if (mListener != null) {
            // The listener gets the adapter's own flag list, so it sees later changes too.
            mListener.onGroupSelectedChange(mSelectedList);
            mListener.onGroupSelectedAllChange(isAllSelected());
        }
    }

    @Override
    public int getDataItemCount() {
        return mGroupList.size();
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_contact_group_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder viewHolder, final int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        holder.groupName.setText(mGroupList.get(position).getGroupName());
        holder.checkBox.setChecked(mSelectedList.get(position));
        // The click uses this bind's position; every toggle rebinds all rows, so each row's
        // listener is renewed with its current position.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedList.set(position, !mSelectedList.get(position));
                notifyDataSetChanged();
                notifySelectedChange();
            }
        };
        // Both the box and the whole row flip the same flag; the rebind then sets the box from the
        // list.
        holder.checkBox.setOnClickListener(toggle);
        holder.itemView.setOnClickListener(toggle);
    }

    protected static class GroupViewHolder extends AliViewHolder {

        TextView groupName;
        CheckBox checkBox;

        public GroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View containView) {
            groupName = (TextView) containView.findViewById(R.id.im_group_name);
            checkBox = (CheckBox) containView.findViewById(R.id.im_group_choose_box);
        }
    }
}
