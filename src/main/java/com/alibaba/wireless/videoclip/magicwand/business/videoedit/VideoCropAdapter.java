/*
 * Backs the horizontal crop strip with a list of VideoCropBean. Each bean's mCropType chooses its
 * view: a blank placeholder (type 0, HOLDER_ITEM_SIZE wide, full height) or a square thumbnail
 * image (type 1, ITEM_SIZE per side). VideoCropActionView uses these two sizes to turn the first
 * visible item into a scroll offset.
 */
package com.alibaba.wireless.videoclip.magicwand.business.videoedit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.videoedit.bean.VideoCropBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VideoCropAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Both widths feed calculateScrollDistance in VideoCropActionView, so changing them changes
     * the reported offsets.
     */
    public static final int HOLDER_ITEM_SIZE = UIConst.dp60;
    public static final int ITEM_SIZE = UIConst.dp40;

    private List<VideoCropBean> mVideoCropBeanList = new ArrayList<>();

    public void insertThumbnail(int position, VideoCropBean videoCropBean) {
        // Positions at or past the end append instead; e.g. with size 2, position 5 appends at
        // index 2 and notifies that index.
        if (mVideoCropBeanList.size() <= position) {
            mVideoCropBeanList.add(videoCropBean);
            notifyItemInserted(mVideoCropBeanList.size() - 1);
        } else {
            mVideoCropBeanList.add(position, videoCropBean);
            notifyItemInserted(position);
        }
    }

    public void setData(List<VideoCropBean> list) {
        // Keeps the caller's list object and redraws everything, so later insertThumbnail calls
        // modify that same list.
        mVideoCropBeanList = list;
        notifyDataSetChanged();
    }

    public VideoCropBean getItem(int position) {
        return mVideoCropBeanList.get(position);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view;
        switch (type) {
            case 0:
                // placeholder item at the edges
                view = new View(parent.getContext());
                view.setLayoutParams(
                        new ViewGroup.LayoutParams(HOLDER_ITEM_SIZE,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                break;
            case 1:
                // thumbnail item
                view = new ImageView(parent.getContext());
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new ViewGroup.LayoutParams(ITEM_SIZE, ITEM_SIZE));
                break;
            default:
                // Any mCropType other than 0 or 1 fails here, when its holder is created.
                throw new RuntimeException("type invalid");
        }
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // Placeholders carry no content, so only thumbnail holders are bound.
        if (getItemViewType(position) == 1) {
            VideoCropBean videoCropBean = mVideoCropBeanList.get(position);
            ((ImageView) holder.itemView).setImageBitmap(videoCropBean.mBitmap);
        }
    }

    @Override
    public int getItemCount() {
        return mVideoCropBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type drives both holder creation and binding.
        return mVideoCropBeanList.get(position).mCropType;
    }
}
