/*
 * Spaces grid items evenly, assuming each item spans one column and items fill rows from left to
 * right.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

/**
 * 等间距的Item
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public SpacesItemDecoration(int spanCount, int spacing) {
        this.spanCount =spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
        // 10/30, so the outer edges and the inner gaps all measure 30.
        outRect.left = spacing - column * spacing/spanCount;
        outRect.right = (column+1)*spacing/spanCount;
        // First-row items get no top offset. Other rows get spacing/2 above, which adds to the
        // previous row's spacing/2 below.
        if (position >= spanCount){
            outRect.top = spacing/2;
        }
        outRect.bottom = spacing/2;
    }

}
