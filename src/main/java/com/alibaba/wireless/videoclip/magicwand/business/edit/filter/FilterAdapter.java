/*
 * Feeds a RecyclerView with filter items. Each row is a FilterItemView that is built with the
 * shared click callback and sized to wrap its width at an 80dp height. Binding hands the
 * FilterData at that position to the view. The list is held by reference, so changes its owner
 * makes show up after the usual notify calls.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list instance the owner fills. getItemCount reads its live size, so the
     * list must be changed in place and followed by a notify call, never swapped out.
     */
    private List<FilterData> mList;
    private FilterItemView.OnItemViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FilterAdapter(List<FilterData> list, FilterItemView.OnItemViewCallback callback) {
        mList = list;
        mCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterItemView view = new FilterItemView(parent.getContext(), mCallback);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIConst.dp80));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((FilterItemView) ((MyViewHolder) holder).itemView).bindData(mList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
