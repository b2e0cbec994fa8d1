/*
 * Shows goods rows in a RecyclerView, each with a picture, title, category and radio button, and
 * tracks which rows the user picked. The mode is fixed at construction. Single mode keeps one
 * picked item in mSelectedItem and clears the others. Multi mode adds and removes items in a list
 * capped by maxSelectedCount. Both modes write the selected flag on the item models themselves,
 * which onBindViewHolder reads back to check the button, then report through
 * OnItemSelectedListener and ask for a rebind.
 */
package com.taobao.taopai.business.qianniu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.module.upload.GoodsListItemModel;
import com.taobao.taopai.business.qianniu.view.IViewHolder;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.common.TPAdapterInstance;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsItemViewHolder> {

    /**
     * Backing rows owned by the adapter; setList and append copy entries into it, so later changes
     * to the caller's list do not show up here.
     */
    private List<GoodsListItemModel> mData;
    /**
     * The one picked item in single mode, null when nothing is picked; multi mode never sets it
     * but still passes it to the listener.
     */
    private GoodsListItemModel mSelectedItem;
    private Context context;
    private OnItemSelectedListener mItemSelectedListener;
    private boolean multiSelected = false;
    /**
     * Picked items in multi mode, in the order they were picked; setMultiSelectedList can swap in
     * the caller's own list, which later taps then change in place.
     */
    private ArrayList<GoodsListItemModel> multiSelectedList = new ArrayList<>();
    /**
     * Cap on the number of picks in multi mode, 6 unless setMaxSelectedCount changes it.
     */
    private int maxSelectedCount = 6;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public GoodsListAdapter(Context context, boolean multiSelected) {
        mData = new ArrayList<>();
        this.context = context;
        this.multiSelected = multiSelected;
    }

    public void setMultiSelectedList(ArrayList<GoodsListItemModel> selectedList) {
        // A null or empty list is ignored, so the current selection stays and the listener is not
        // called.
        if (selectedList == null || selectedList.size() == 0) {
            return;
        }
        this.multiSelectedList = selectedList;
        // Reports the new list at once, so the listener must be set before this call for the
        // initial selection to reach it.
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onItemSelected(mSelectedItem, selectedList);
        }
    }

    public void setList(@NonNull List<GoodsListItemModel> list) {
        mData.clear();
        append(list);
    }

    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public void append(List<GoodsListItemModel> list) {
        // Adding to an empty list, or adding nothing, refreshes everything; otherwise only the new
        // range is announced, e.g. 20 rows plus 10 new gives notifyItemRangeInserted(20, 10).
        int start = mData.size();
        int count = list.size();
        mData.addAll(list);

        if (start <= 0 || count <= 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, count);
        }
    }

    public void remove(int index) {
        // The index must lie in 0..size-1, or ArrayList.remove throws.
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public void clear() {
        mData.clear();
        multiSelectedList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        mItemSelectedListener = itemSelectedListener;
    }

    @NonNull
    @Override
    public GoodsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.taopai_listitem_goods_list, parent, false);
        final GoodsItemViewHolder holder = new GoodsItemViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getIAdapterPosition();
                GoodsListItemModel itemModel = mData.get(index);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsItemViewHolder holder, int position) {
        // The button's check state comes from the model's selected flag, which the click handlers
        // set, so a rebind is how a tap becomes visible.
        GoodsListItemModel itemModel = mData.get(position);
        holder.mTvItemTitle.setText(itemModel.title);
        holder.mTvItemCategory.setText(itemModel.category);
        holder.mBtnSelect.setChecked(itemModel.selected);

        // Pictures load only when a global image adapter has been installed.
        if (TPAdapterInstance.mImageAdapter != null) {
            TPAdapterInstance.mImageAdapter.setImage(itemModel.picUrl, holder.mImgItemPic);
        }
        // A new listener is made on every bind and reads the holder's current position on click.
        // It uses that position only to redraw this row after a multi-select click.
        holder.mBtnSelect.setOnClickListener(new ItemOnClickImpl(itemModel,position) {
            @Override
            public void onClick(View v) {
                position = holder.getIAdapterPosition();
                super.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public interface OnItemSelectedListener {
        void onItemSelected(GoodsListItemModel itemModel, ArrayList<GoodsListItemModel> multiItemModel);
    }

    /**
     * Sends a button tap to single or multi handling by the mode fixed at construction; the stored
     * position is used only on the multi path.
     */
    private class ItemOnClickImpl implements View.OnClickListener {

        GoodsListItemModel itemModel;
        int position;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        public ItemOnClickImpl(GoodsListItemModel itemModel,int position) {
            this.itemModel = itemModel;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!multiSelected) {
                performItemClick(itemModel);
            } else {
                performMultiClick(itemModel, position);
            }
        }
    }

    private void performMultiClick(GoodsListItemModel itemModel, int position) {
        // Picking when the list is full shows a toast and rebinds this row, which sets the button
        // back to unchecked because the model is still unselected; e.g. with a limit of 6 and 6
        // picked, a seventh tap changes nothing.
        if (!itemModel.selected) {
            TPUTUtil.onGoodItemClicked(itemModel.itemId);
            if (multiSelectedList.size() == maxSelectedCount) {
                Toast.makeText(context, context.getResources().getString(R.string.tp_share_bind_goods_limit_pre) + maxSelectedCount + context.getResources().getString(R.string.tp_share_bind_goods_limit_end), Toast.LENGTH_SHORT).show();
                notifyItemChanged(position);
                return;
            }
            // The model is matched by identity in mData, so an item not in the current data is not
            // picked.
            for (GoodsListItemModel model : mData) {
                if (model == itemModel) {
                    model.selected = true;
                    if (!multiSelectedList.contains(model)) {
                        multiSelectedList.add(model);
                    }
                    break;
                }
            }
        } else {
            // Unpicking always works and removes the item from the list by equals.
            itemModel.selected = false;
            if (multiSelectedList.contains(itemModel)) {
                multiSelectedList.remove(itemModel);
            }
        }
        // mSelectedItem goes along too, though multi mode never changes it.
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onItemSelected(mSelectedItem, multiSelectedList);
        }
        notifyItemChanged(position);
    }

    private void performItemClick(GoodsListItemModel itemModel) {
        // Tapping the picked item unpicks it and leaves nothing picked; tapping another picks it
        // and clears every other model's flag.
        if (itemModel.selected) {
            itemModel.selected = false;
            mSelectedItem = null;
        } else {
            TPUTUtil.onGoodItemClicked(itemModel.itemId);
            for (GoodsListItemModel model : mData) {
                if (model == itemModel) {
                    model.selected = true;
                    mSelectedItem = model;
                } else {
                    model.selected = false;
                }
            }
        }
        if (mItemSelectedListener != null) {
            mItemSelectedListener.onItemSelected(mSelectedItem, multiSelectedList);
        }
        // Any row's flag may have changed, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public class GoodsItemViewHolder extends IViewHolder {
        RadioButton mBtnSelect;
        ImageView mImgItemPic;
        TextView mTvItemTitle;
        TextView mTvItemCategory;
        View mRootView;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        /**
         * Looks up the four views once per holder so binding does not search the layout again.
         */
        public GoodsItemViewHolder(View itemView) {
            super(itemView);
            mBtnSelect = itemView.findViewById(R.id.rbtn_taopai_goods_list_listitem_select_item);
            mImgItemPic = itemView.findViewById(R.id.img_taopai_goods_list_listitem_pic);
            mTvItemTitle = itemView.findViewById(R.id.tv_taopai_goods_list_listitem_title);
            mTvItemCategory = itemView.findViewById(R.id.tv_taopai_goods_list_listitem_category);
            mRootView = itemView;
        }
    }

    public GoodsListItemModel getSelectedItem() {
        return mSelectedItem;
    }

    public ArrayList<GoodsListItemModel> getMultiSelectedList() {
        // Returns the live list, not a copy.
        return multiSelectedList;
    }
}
