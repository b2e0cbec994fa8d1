/*
 * Feeds group rows and section header rows to a multi-type list adapter. Each row picks a layout
 * by whether it is a header, gets a holder containing that layout's views, and is bound through
 * MsgCenterGroupDataObject. Group rows hide their divider when they end a section. The data list
 * is held directly and is changed in place by clearData and deleteItem.
 */
package com.taobao.message.groupchat.component.grouplist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.groupchat.R;
import com.taobao.message.uikit.widget.BaseMultiTypesListAdapter;
import com.taobao.tao.image.ImageStrategyConfig;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class MsgCenterGroupListAdapter extends BaseMultiTypesListAdapter<MsgCenterGroupListAdapter.GroupViewHolder, MsgCenterGroupDataObject> {
    /**
     * One image config, built once, is applied to every avatar view when its holder is built.
     */
    public static ImageStrategyConfig imageStrategyConfig;
    /**
     * Passed to bindView to turn on the subIndex suffix for group rows.
     */
    private boolean mIsShowSubTitle = false;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        imageStrategyConfig = ImageStrategyConfig.newBuilderWithName("default", 72).build();
    }

    public MsgCenterGroupListAdapter(Context context, int resource, List<MsgCenterGroupDataObject> objs, boolean isShowSubTitle) {
        super(context, resource, objs);
        this.mIsShowSubTitle = isShowSubTitle;
    }

    /**
     * Header rows use the title layout; all other rows use the group item layout.
     */
    @Override // com.taobao.message.uikit.widget.BaseMultiTypesListAdapter
    protected int mapData2Id(MsgCenterGroupDataObject data) {
        if (data.isVirtualTitleGroup()) {
            return R.layout.msgcenter_group_msg_title_item;
        }
        return R.layout.msgcenter_group_msg_item;
    }

    @Override // com.taobao.message.uikit.widget.BaseMultiTypesListAdapter
    protected void bindViewHolder(GroupViewHolder holder, MsgCenterGroupDataObject data, int position) {
        if (data.isVirtualTitleGroup()) {
            data.bindView(holder);
            return;
        }
        MsgCenterGroupDataObject nextData = null;
        int nextPosition = position + 1;
        if (nextPosition < getData().size()) {
            nextData = (MsgCenterGroupDataObject) getData().get(nextPosition);
        }
        // Hides the divider (8 is View.GONE, 0 is View.VISIBLE) on the last row, checked by
        // identity, or when the next row is a header. For [Title A, g1, g2, Title B, g3], g2 and
        // g3 hide it while g1 shows it.
        if (getData().get(getData().size() - 1) == data || (nextData != null && nextData.isVirtualTitleGroup())) {
            holder.mDivider.setVisibility(8);
        } else {
            holder.mDivider.setVisibility(0);
        }
        data.bindView(holder, this.mIsShowSubTitle);
    }

    /**
     * Looks up views for the row type at position. Header holders get only the name view, so
     * mAvatarView and mDivider stay null for them; bindViewHolder never reads those for headers.
     */
    @Override // com.taobao.message.uikit.widget.BaseMultiTypesListAdapter
    protected GroupViewHolder view2Holder(View view, int position) {
        if (view == null) {
            return null;
        }
        MsgCenterGroupDataObject data = this.mDataList.get(position);
        GroupViewHolder holder = new GroupViewHolder();
        if (data.isVirtualTitleGroup()) {
            holder.mDisplayNameView = (TextView) view.findViewById(R.id.msgcenter_group_title);
        } else {
            holder.mAvatarView = (TUrlImageView) view.findViewById(R.id.msgcenter_group_icon);
            if (holder.mAvatarView != null) {
                holder.mAvatarView.setAutoRelease(false);
                holder.mAvatarView.setStrategyConfig(imageStrategyConfig);
            }
            holder.mDisplayNameView = (TextView) view.findViewById(R.id.msgcenter_group_content);
            holder.mDivider = (RelativeLayout) view.findViewById(R.id.msg_dialog_item_divider);
        }
        holder.mRootView = view;
        return holder;
    }

    /**
     * Inflates with no parent, so the layout's root receives no layout params from its layout_
     * attributes.
     */
    @Override // com.taobao.message.uikit.widget.BaseMultiTypesListAdapter
    protected View inflateByResourceId(int resource, ViewGroup parent) {
        return this.mInflater.inflate(resource, null, false);
    }

    public void changeData(List<MsgCenterGroupDataObject> objs) {
        // Keeps the caller's list itself, so later clearData or deleteItem calls change that list.
        this.mDataList = objs;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears in place; nothing happens while no list is set.
        List list = this.mDataList;
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<?> getData() {
        return this.mDataList;
    }

    public void deleteItem(Object msg) {
        // Removes the first element equal to msg. MsgCenterGroupDataObject does not override
        // equals, so rows match by identity.
        this.mDataList.remove(msg);
        notifyDataSetChanged();
    }

    /**
     * Plain view references, filled by view2Holder and read by bindView.
     */
    public static class GroupViewHolder {
        public TUrlImageView mAvatarView;
        public TextView mDisplayNameView;
        public RelativeLayout mDivider;
        public View mRootView;

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }
    }
}
