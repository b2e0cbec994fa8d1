/*
 * Feeds local music entries into a RecyclerView. Each row is a new MusicItemView wrapped in a
 * CommonViewHolder, and binding hands the row the entry at its position. The adapter keeps its own
 * list, which refreshDataList replaces in full. The listener given at construction is passed to
 * every row, so row clicks reach it.
 */
package com.alibaba.wireless.videoclip.magicwand.business.music;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.util.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is never null, so getItemCount returns 0 until the first refreshDataList
     * call.
     */
    private List<LocalMusicInfo> mList = new ArrayList<>();
    private MusicItemView.IMusicItemListener mListener;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicAdapter(MusicItemView.IMusicItemListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row receives the same listener, so a click on any row reports to the one object
        // passed to the constructor.
        MusicItemView musicItemView = new MusicItemView(viewGroup.getContext(), mListener);
        musicItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp50));
        return new CommonViewHolder(musicItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder always creating a MusicItemView; any other item
        // view would throw ClassCastException.
        MusicItemView musicItemView = (MusicItemView) viewHolder.itemView;
        LocalMusicInfo info = mList.get(position);
        musicItemView.bindData(info);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshDataList(List<LocalMusicInfo> list) {
        // Copies the elements into the owned list instead of keeping the caller's reference; a
        // null or empty argument leaves the list empty. notifyDataSetChanged then rebinds every
        // row, with no per-item diffing.
        mList.clear();
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }
}
