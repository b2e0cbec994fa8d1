/*
 * Feeds a RecyclerView with draft projects: each row is a DraftContentItemView built in code and
 * given the shared listener, and bindData fills it from the bean at that position. refresh
 * replaces the whole list and redraws every row. update patches the title, modification time and
 * duration of one matching bean in place and redraws just that row.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.me.draft.BaseProjectBean;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DraftContentAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    /**
     * The adapter owns this list, but refresh copies the caller's bean references into it, so
     * update edits beans the caller may also hold.
     */
    private       List<BaseProjectBean>       mList     = new ArrayList<>();
    private final DraftContentItemView.IItemViewListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public DraftContentAdapter(DraftContentItemView.IItemViewListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is this one view class, which the cast in
        // onBindViewHolder relies on.
        DraftContentItemView itemView = new DraftContentItemView(parent.getContext(), mListener);
        itemView.setLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        ((DraftContentItemView) holder.itemView).bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refresh(List<? extends BaseProjectBean> list) {
        mList.clear();

        // A null or empty list just leaves the adapter empty.
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void update(BaseProjectBean bean) {
        for (int i = 0; i < mList.size(); i++) {
            // Matching is by mId and the first equal id wins, so later duplicates are not touched.
            // No match changes nothing, and a null mId on the passed bean throws.
            if (bean.mId.equals(mList.get(i).mId)) {
                mList.get(i).mTitle = bean.mTitle;
                mList.get(i).mLastModifyTime = bean.mLastModifyTime;
                mList.get(i).mDuration = bean.mDuration;

                notifyItemChanged(i);
                return;
            }
        }
    }
}
