/*
 * Turns a list of material categories into a horizontal row of fixed-width title cells and tracks
 * the selected category by its id, not its position. Clicking a cell records that id, reports the
 * category and its position to the callback, then rebinds every cell so that only the matching
 * cell shows the highlight colour. The list is held by reference, so changes the owner makes to it
 * appear on the next notify.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter.title;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

public class FilterClassifyTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MaterialCategoryBean> mList;
    private OnClassifyTitleCallback mCallback;
    /**
     * Stays -1 until a selection is made; while it is -1, no cell is highlighted unless some
     * category's id is -1.
     */
    private long mCurCategoryId = -1;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    FilterClassifyTitleAdapter(List<MaterialCategoryBean> list, OnClassifyTitleCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterClassifyTitleItemView itemView = new FilterClassifyTitleItemView(parent.getContext());
        // Each cell is UIConst.dp50 wide and as tall as the row.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(UIConst.dp50, ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(lp);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            FilterClassifyTitleItemView itemView = ((FilterClassifyTitleItemView) ((MyViewHolder) holder).itemView);
            itemView.bindData(mList.get(position), mCurCategoryId);

            // The listener captures position at bind time; it stays in step because every
            // selection change rebinds all cells through notifyDataSetChanged.
            itemView.setOnClickListener(v -> {
                mCurCategoryId = mList.get(position).getCategoryId();
                mCallback.onTitleClick(mList.get(position), position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Only stores the id; the caller must notify the adapter itself before cells repaint, as
     * setTitleData does.
     */
    void setCurCategoryId(long categoryId) {
        mCurCategoryId = categoryId;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnClassifyTitleCallback extends BaseBottomDialog.OnDialogCallback {
        void onTitleClick(MaterialCategoryBean item, int pos);
    }

}
