package com.alibaba.wireless.privatedomain.distributev2.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space, in dp, around each item of the picture grids.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int spaceDp) {
        this.space = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        outRect.set(px / 2, px / 2, px / 2, px / 2);
    }
}
