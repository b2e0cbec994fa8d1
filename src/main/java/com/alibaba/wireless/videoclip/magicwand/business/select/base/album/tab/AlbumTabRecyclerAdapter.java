/*
 * Grid adapter for the album tab. The item count and the items come straight from an
 * IDataRetriever, each cell is an AlbumItemView, and taps go to an IVideoSelectCallback. It keeps
 * no list of its own, so any change to the retriever's data must be followed by one of the notify
 * calls.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album.tab;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.IVideoSelectCallback;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalMediaShowBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.feed.model.IDataRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

public class AlbumTabRecyclerAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private final IVideoSelectCallback mCallback;
    private final IDataRetriever<LocalMediaShowBean> mRetriever;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumTabRecyclerAdapter(IDataRetriever<LocalMediaShowBean> retriever, IVideoSelectCallback callback) {
        mRetriever = retriever;
        mCallback = callback;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AlbumItemView itemView = new AlbumItemView(parent.getContext(), mCallback);
        // The row has three cells and four 12dp gaps, both edges plus two between. For example, a
        // 1080px screen with dp12 at 36px gives (1080 - 144) / 3 = 312px. A width of -1 is
        // MATCH_PARENT.
        int itemHeight = (DensityUtil.getScreenWidth() - UIConst.dp12 * 4) / 3;
        itemView.setLayoutParams(new AbsListView.LayoutParams(-1, itemHeight));
        return new CommonViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        LocalMediaShowBean mediaBean = mRetriever.getData(position);
        ((AlbumItemView) holder.itemView).bindData(mediaBean);
        // The listener captures this bean, so a tap selects the item that was shown at bind time.
        holder.itemView.setOnClickListener((v) -> mCallback.setSelectedVideo(mediaBean));
    }

    @Override
    public int getItemCount() {
        return mRetriever.getTotalCount();
    }

    public void notifySelectCountChange(String path, int selectCount) {
        // Scans linearly by media path, and TextUtils.equals treats two nulls as equal. Only the
        // first match is updated and redrawn; if nothing matches, nothing changes.
        for (int i = 0; i < mRetriever.getTotalCount(); i++) {
            LocalMediaShowBean mediaBean = mRetriever.getData(i);
            if (TextUtils.equals(path, mediaBean.localMediaBean.mediaPath)) {
                mediaBean.mSelectCount = selectCount;
                notifyItemChanged(i);
                break;
            }
        }
    }
}
