package com.alibaba.wireless.anchor.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the anchor home's cards: a gap of 8dp under each card and 12dp at its sides, no
 * divider line (the page shows through).
 */
public class AnchorGridItemDec extends RecyclerView.ItemDecoration {

    private final int mSide;
    private final int mBottom;

    public AnchorGridItemDec(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mSide = Math.round(12 * density);
        mBottom = Math.round(8 * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSide, 0, mSide, mBottom);
    }
}
