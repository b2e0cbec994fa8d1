/*
 * Holds the three child views of a grid cell, looked up once by id when the holder is built: the
 * head image, an icon-font operation view and a content text.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class OverviewListViewHolder extends RecyclerView.ViewHolder {
    public TUrlImageView headView;
    public TIconFontTextView operationLayout;
    public TextView contentTV;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public OverviewListViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the inflated layout has a different view type
        // under that id.
        this.headView = (TUrlImageView) view.findViewById(R.id.overview_listitem_headurl);
        this.operationLayout = (TIconFontTextView) view.findViewById(R.id.overview_listitem_operation);
        this.contentTV = (TextView) view.findViewById(R.id.overview_listitem_content);
    }
}
