/*
 * Lists the users who asked to be friends, one row each with the shown name and the login id. Rows
 * come from the base adapter's list, and each row reuses the contact list item layout with its
 * first-letter header hidden.
 */
package com.alibaba.wireless.wangwang.ui2.wwsysmsg;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.stranger.BaseRecylerListAdapter;

/**
 * The friend system messages: one row per user who asked to be a friend (shown name, login id).
 */
public class FriendSysMsgAdapter extends BaseRecylerListAdapter<IMContactModel, FriendSysMsgAdapter.Holder> {

    private final Activity mActivity;

    public FriendSysMsgAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the activity given at construction and left unattached, because
        // the RecyclerView adds it itself.
        return new Holder(LayoutInflater.from(mActivity).inflate(R.layout.im_contacts_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IMContactModel user = getItem(position);
        holder.name.setText(user.getShowName());
        holder.subName.setText(user.getLoginId());
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView subName;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_show_name);
            subName = itemView.findViewById(R.id.item_sub_name);
            // The contact item's first-letter header has no use here, so it is hidden once, when
            // the holder is made.
            itemView.findViewById(R.id.item_first_character_tv).setVisibility(View.GONE);
        }
    }
}
