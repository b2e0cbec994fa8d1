/*
 * Adapter for the folder list. It keeps its own copy of the folders, shows each one in an
 * 84dp-tall LocalVideoFolderItemView, and sends row taps to the FolderViewCallback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.classify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

import java.util.ArrayList;
import java.util.List;

public class PickVideoLocalFolderAdapter extends RecyclerView.Adapter {

    /**
     * An owned copy: setDataList copies into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<FolderBean> mDataList = new ArrayList<FolderBean>();
    private final FolderViewCallback mCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public PickVideoLocalFolderAdapter(FolderViewCallback callback) {
        mCallback = callback;
    }

    public void setDataList(List<FolderBean> dataList) {
        // A null list clears the rows. Either way the whole list is refreshed, because old and new
        // contents are not compared.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocalVideoFolderItemView itemView = new LocalVideoFolderItemView(parent.getContext());
        // A width of -1 is MATCH_PARENT, so each row spans the list.
        itemView.setLayoutParams(new AbsListView.LayoutParams(-1, UIConst.dp84));
        return new VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every holder built here is a VideoViewHolder, so this check passes for this adapter's
        // own rows.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).mItemView.bindData(mDataList.get(position));
            ((VideoViewHolder) holder).mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mCallback) {
                        // Reads mDataList at tap time, using the position captured when the row
                        // was bound.
                        mCallback.onFolderItemClick(mDataList.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null == mDataList ? 0 : mDataList.size();
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the row view with its own type, so binding needs no cast of itemView.
         */
        LocalVideoFolderItemView mItemView;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public VideoViewHolder(LocalVideoFolderItemView itemView) {
            super(itemView);
            mItemView = itemView;
        }
    }
}
