/*
 * Caches the two views of a section header row, found once when the adapter inflates its separator
 * layout, so binding only has to set mContentView's text.
 */
package com.taobao.message.groupchat.compat.groupmember;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;

public class AlphaListViewHolder extends RecyclerView.ViewHolder {
    public View mRootView;
    public TextView mContentView;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public AlphaListViewHolder(View itemView) {
        super(itemView);

        mRootView = itemView.findViewById(R.id.seperateAlpha_area);
        mContentView = (TextView) itemView.findViewById(R.id.seperateAlpha);
    }
}
