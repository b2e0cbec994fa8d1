/*
 * Computes per-cell offsets for a RecyclerView so that columns and rows are parted by the given
 * spacings, with no margin on the outer edges.
 */
package com.taobao.taopai.business.image.edit.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows, none on the outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;

    private final int verticalSpacing;

    public GridItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than a grid counts as a single column.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view that is no longer bound to an adapter position gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Example with 3 columns and spacing 30: left/right come out 0/20, 10/10 and 20/0, so each
        // cell gives up 20 and every gap totals 30.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Only rows after the first get a top gap.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
