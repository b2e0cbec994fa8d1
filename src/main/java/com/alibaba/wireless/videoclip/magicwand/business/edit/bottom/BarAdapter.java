/*
 * RecyclerView adapter that shows a list of BottomNavData as same-size, centered OperateTextView
 * cells. Each cell gets the shared nav callback once, when it is created, and gets its item data
 * each time it is bound, so a recycled cell only needs rebinding.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.bottom;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;

import java.util.List;

public class BarAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private List<BottomNavData> mList;
    private int mWidth;
    private int mHeight;
    private BottomNavView.OnBottomNavCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The list is kept by reference, so later changes to it appear only after the adapter is
     * notified through RecyclerView's notify methods.
     */
    public BarAdapter(List<BottomNavData> list, int width, int height, BottomNavView.OnBottomNavCallback callback) {
        mList = list;
        mWidth = width;
        mHeight = height;
        mCallback = callback;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OperateTextView textView = new OperateTextView(parent.getContext(), mCallback);
        textView.setGravity(Gravity.CENTER);
        // Every cell uses the width and height passed to the constructor, so all items are the
        // same size whatever their text.
        textView.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));
        return new CommonViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        OperateTextView operateTextView = (OperateTextView)holder.itemView;
        // The cast holds because onCreateViewHolder always wraps an OperateTextView as the
        // holder's item view.
        operateTextView.bindData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
