/*
 * Tells DiffUtil how two lists of MediaImage differ; MediaImageAdapter.replaceWithDiff runs it on
 * a background thread. A list that Collections.isEmpty reports as empty counts as size zero. Two
 * items are the same when their ids match, and their contents are unchanged only when both are
 * non-null and have equal, non-empty paths.
 */
package com.taobao.taopai.business.image.album.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.util.Collections;

import java.util.List;

public class MediaImageDiffCallback extends DiffUtil.Callback {
    private List<MediaImage> mOldList;
    private List<MediaImage> mNewList;
    private int count;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * The new list comes first and the old list second, which is the reverse of the field order.
     */
    public MediaImageDiffCallback(List<MediaImage> newList, List<MediaImage> oldList) {
        this.mNewList = newList;
        this.mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return Collections.isEmpty(mOldList) ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return Collections.isEmpty(mNewList) ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MediaImage newImage = mNewList.get(newItemPosition);
        MediaImage oldImage = mOldList.get(oldItemPosition);
        // Identity is by id alone, so an image whose path changed is still matched and then
        // checked by areContentsTheSame.
        return newImage.getId() == oldImage.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MediaImage newImage = mNewList.get(newItemPosition);
        MediaImage oldImage = mOldList.get(oldItemPosition);
        if (newImage == null || oldImage == null) {
            return false;
        }
        String newPath = newImage.getPath();
        String oldPath = oldImage.getPath();
        // An empty path on either side reports a change, so that item is always rebound.
        if(TextUtils.isEmpty(newPath) || TextUtils.isEmpty(oldPath)) {
            return false;
        }
        return newPath.equals(oldPath);
    }
}
