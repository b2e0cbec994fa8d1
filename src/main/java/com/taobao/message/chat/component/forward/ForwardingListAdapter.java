/*
 * Shows a forwarding list that mixes contact rows (MsgCenterForwardingDataObject) with section
 * titles (MsgCenterForwardingTitleDataObject). mapData2Id picks the layout for each entry type,
 * view2Holder looks up that layout's views, and bindViewHolder sets the divider and the selection
 * mark before handing the holder to the entry's own bindView. The adapter keeps its entries in
 * mDataList and a multi-choose flag. Each method that changes either of these calls
 * notifyDataSetChanged so the rows are bound again.
 */
package com.taobao.message.chat.component.forward;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.kit.util.Env;
import com.taobao.message.uikit.util.ImageTool;
import com.taobao.message.uikit.widget.BaseMultiTypesListAdapter;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class ForwardingListAdapter extends BaseMultiTypesListAdapter<ForwardingViewHolder, Object> {

    /**
     * When true, every contact row shows a selection mark reflecting its entry's isSelected state.
     */
    private boolean isMultiChooseMode;

    public ForwardingListAdapter(Context context, int typeCount) {
        super(context, typeCount, null);
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ForwardingViewHolder view2Holder(View item, int position) {
        ForwardingViewHolder holder = new ForwardingViewHolder();
        // The views looked up depend on the entry type at this position, so the item view must
        // have been inflated from the layout chosen for that same entry.
        Object data = mDataList.get(position);
        if (data instanceof MsgCenterForwardingDataObject) {
            holder.name = item.findViewById(R.id.forwarding_name);
            holder.userLogo = item.findViewById(R.id.forwarding_friend_image);
            // The image strategy is set only when the layout actually contains the avatar view.
            if (null != holder.userLogo) {
                holder.userLogo.setStrategyConfig(ImageTool.imageStrategyConfig);
            }
            holder.friendName = item.findViewById(R.id.forwarding_friend_name);
            holder.nameRow = item.findViewById(R.id.forwarding_ll_name_row);
            holder.mSelected = item.findViewById(R.id.forwarding_select_icon);
        } else if (data instanceof MsgCenterForwardingTitleDataObject) {
            holder.displayTitleName = item.findViewById(R.id.forwarding_listView_title);
        }
        holder.mRootView = item;
        return holder;
    }

    @Override
    protected void bindViewHolder(ForwardingViewHolder holder, Object entity, int position) {
        if (entity instanceof MsgCenterForwardingDataObject) {
            // The divider shows only if another entry follows and it is not a title; for entries
            // [title, A, B, title, C], A gets a divider while B and C (the last entry) do not.
            if (mDataList.size() > position + 1 && !(mDataList.get(position + 1) instanceof MsgCenterForwardingTitleDataObject)) {
                holder.mRootView.findViewById(R.id.forwarding_item_divider).setVisibility(View.VISIBLE);
            } else {
                holder.mRootView.findViewById(R.id.forwarding_item_divider).setVisibility(View.GONE);
            }
            // A selected entry gets the filled check glyph in big_G, an unselected one the empty
            // circle in G.
            if (isMultiChooseMode) {
                holder.mSelected.setVisibility(View.VISIBLE);
                if (((MsgCenterForwardingDataObject)entity).isSelected()) {
                    holder.mSelected.setText(R.string.uik_icon_round_check_fill);
                    holder.mSelected.setTextColor(Env.getApplication().getResources().getColor(R.color.big_G));
                }else {
                    holder.mSelected.setText(R.string.uik_icon_round);
                    holder.mSelected.setTextColor(Env.getApplication().getResources().getColor(R.color.G));
                }
            } else {
                holder.mSelected.setVisibility(View.GONE);
            }
            ((MsgCenterForwardingDataObject) entity).bindView(holder);
        } else if (entity instanceof MsgCenterForwardingTitleDataObject) {
            ((MsgCenterForwardingTitleDataObject) entity).bindView(holder);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * the adapter.
     */
    public void changeData(List<Object> list){
        this.mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the list in place, which also empties any list handed in through changeData.
     */
    public void clearData() {
        if(mDataList != null) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    public List<Object> getData() {
        return mDataList;
    }

    /**
     * List.remove(Object) drops only the first entry equal to the argument.
     */
    public void deleteItem(Object object) {
        this.mDataList.remove(object);
        notifyDataSetChanged();
    }

    @Override
    protected int mapData2Id(Object entity) {
        if (entity instanceof MsgCenterForwardingDataObject) {
            return R.layout.forwarding_list_item;
        }else if (entity instanceof MsgCenterForwardingTitleDataObject) {
            return R.layout.forwarding_listview_title_item;
        }
        // Any entry that is neither a contact nor a title maps to 0, meaning no layout.
        return 0;
    }

    @Override
    protected View inflateByResourceId(int id, ViewGroup parent) {
        // With no parent passed, the item root's layout_ attributes are not turned into layout
        // params during inflation.
        return mInflater.inflate(id, null, false);
    }

    /**
     * Triggers a full rebind, so every contact row shows or hides its selection mark at once.
     */
    public void enterMultiChooseMode(boolean isInMultiChooseMode) {
        this.isMultiChooseMode = isInMultiChooseMode;
        notifyDataSetChanged();
    }
}
