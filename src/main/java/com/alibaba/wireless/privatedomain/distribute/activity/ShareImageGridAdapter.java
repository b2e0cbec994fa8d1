/*
 * Grid adapter for the share photo picker. It tracks selection in two structures inherited from
 * ImageGridAdapter: mSelectedHash, keyed by image path, and the ordered mSelectedImages list, plus
 * the isSelected flag on each shown Image. select and unSelect change the selection from code,
 * while taps go through ImageViewHolderProxy, which the adapter hands out as its view holder.
 * Because the hash is keyed by path, two grid items with the same path cannot both be selected.
 */
package com.alibaba.wireless.privatedomain.distribute.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.wireless.photopicker.model.Image;
import com.alibaba.wireless.photopicker.util.PhotoNav;
import com.alibaba.wireless.photopicker.view.ImageGridAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

public class ShareImageGridAdapter extends ImageGridAdapter {
    public ShareImageGridAdapter(Activity context, int maxCount, GridLayoutManager gridLayoutManager) {
        super(context, maxCount, gridLayoutManager);
    }

    @Override
    public void select(Image image) {
        // A path already in the hash makes this a no-op; otherwise only the first grid item equal
        // to the image is flagged and refreshed, and the loop stops there.
        if (!mSelectedHash.containsKey(image.mPath)) {
            mSelectedHash.put(image.mPath, image);
            mSelectedImages.add(image);
            //并决定是否需要主动刷新该item
            for (int i = 0; i < mImages.size(); i++) {
                if (mImages.get(i).equals(image)) {
                    notifyItemChanged(i);
                    mImages.get(i).isSelected = true;
                    return;
                }
            }
        }
    }

    @Override
    public void unSelect(Image image) {
        // Mirrors select: nothing happens unless the path is selected, and only the first equal
        // grid item is cleared.
        if (mSelectedHash.containsKey(image.mPath)) {
            mSelectedHash.remove(image.mPath);
            mSelectedImages.remove(image);
            //并决定是否需要主动刷新该item
            for (int i = 0; i < mImages.size(); i++) {
                if (mImages.get(i).equals(image)) {
                    notifyItemChanged(i);
                    mImages.get(i).isSelected = false;
                    return;
                }
            }
        }
    }

    protected ImageViewHolder getImageViewHolder(View view) {
        return new ImageViewHolderProxy(view);
    }

    public class ImageViewHolderProxy extends ImageViewHolder  {

        public ImageViewHolderProxy(View itemView) {
            super(itemView);
        }

        @Override
        protected void handleChooseAction(Image data, int index) {
            // A known path on an unflagged item means another item with the same path holds the
            // selection, so the tap is refused with a toast instead of toggling.
            if (mSelectedHash.containsKey(data.mPath)) {
                // 已经选择的图片,如果之前是选中的，则去除，从之前图片是没选中的，则提示已经选中相同的图片
                if (!data.isSelected) {
                    ToastUtil.showToast("已选择相同图片");
                    return;
                }
                mSelectedImages.remove(data);
                mSelectedHash.remove(data.mPath);
                data.isSelected = false;
            } else {
                // 用户选择的文件数目是否超过最大数目
                if (mSelectedImages.size() + 1 > mMaxCount) {
                    PhotoNav.showMaxDialog(mContext, mMaxCount);
                    return;
                }
                // 判断选择的图片是否可以添加
                if (!mSelectedHash.containsKey(data.mPath)) {
                    mSelectedImages.add(data);
                    mSelectedHash.put(data.mPath, data);
                    data.isSelected = true;
                }
            }

            // The listener receives the full selection list after the change, and the indicator
            // for this item is then redrawn to match.
            if (null != mIndicatorClick) {
                mIndicatorClick.onIndicatorClick(mSelectedImages, index);
            }

            updateChooseState(data);
        }

        protected void updateChooseState(Image data) {
            // When indicators are off, the whole indicator layout is hidden regardless of
            // selection.
            if (showSelectIndicator) {
                if (data.isSelected) {
                    indicatorimage.setImageResource(R.drawable.photo_pick_selected);
                } else {
                    indicatorimage.setImageResource(R.drawable.photo_pick_nomral);
                }
            } else {
                indicatorlayout.setVisibility(View.GONE);
            }
        }
    }
}
