/*
 * Adapts the list of sticker categories for the horizontal title bar and tracks which category is
 * selected. Each bind paints the item as selected when its id matches mCurCategoryId. A click
 * stores the clicked category's id, notifies the callback, and rebinds every item, so the
 * highlight moves to the clicked item.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker.title;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.dialog.BaseBottomDialog;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

import java.util.List;

public class StickerClassifyTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MaterialCategoryBean> mList;
    /**
     * The value -1 matches no category unless one has that id, so nothing is highlighted until
     * setCurCategoryId or a click sets it.
     */
    private long mCurCategoryId = -1;
    private OnClassifyTitleCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    StickerClassifyTitleAdapter(List<MaterialCategoryBean> list, OnClassifyTitleCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StickerClassifyTitleItemView itemView = new StickerClassifyTitleItemView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(UIConst.dp70, ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MyViewHolder, so this check always passes for holders
        // from this adapter.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            StickerClassifyTitleItemView itemView = (StickerClassifyTitleItemView) myViewHolder.itemView;
            itemView.bindData(mList.get(position), mCurCategoryId);
            itemView.setOnClickListener(v -> {
                // position is captured at bind time. This is valid here because
                // notifyDataSetChanged rebinds every item after each click.
                mCurCategoryId = mList.get(position).getCategoryId();
                mCallback.onTitleClick(mList.get(position), position);
                // A full rebind is what clears the old highlight and draws the new one. Without
                // it, two items would appear selected.
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * This only stores the id. The caller must call notifyDataSetChanged for the highlight to
     * change.
     */
    void setCurCategoryId(long categoryId) {
        mCurCategoryId = categoryId;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnClassifyTitleCallback extends BaseBottomDialog.OnDialogCallback {
        void onTitleClick(MaterialCategoryBean categoryBean, int position);
    }
}
