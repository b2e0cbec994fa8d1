/*
 * Reserves a gap the divider's intrinsic width to the left of every item but the first, and paints
 * the divider into that gap behind the items.
 */
package com.taobao.taopai.business.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider between the items of a horizontal list.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public SimpleDividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) get no gap, so the first item sits flush at the start.
        if (divider != null && parent.getChildAdapterPosition(view) > 0) {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the same positions that got no offset, so the divider only lands in a reserved
            // gap.
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            int right = child.getLeft();
            // Spans the child's height in the gap to its left, e.g. a child at left 200 with a
            // 2-pixel divider gives x 198 to 200.
            divider.setBounds(right - divider.getIntrinsicWidth(), child.getTop(), right, child.getBottom());
            divider.draw(canvas);
        }
    }
}
