package com.alibaba.wireless.anchor.createlive;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column goods grid of the live preview page: 4 dp around each goods card.
 */
public class AdvanceLiveFragmentItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace = (int) (4 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
