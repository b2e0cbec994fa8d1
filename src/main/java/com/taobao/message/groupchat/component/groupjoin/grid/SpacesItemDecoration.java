/*
 * Computes per-cell offsets so a grid's columns are evenly spaced, either with spacing on the
 * outer edges or only between cells.
 */
package com.taobao.message.groupchat.component.groupjoin.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    boolean includeEdge;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    public SpacesItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Assumes every item spans exactly one column.
        int column = position % this.spanCount;
        if (this.includeEdge) {
            int spacing = this.spacing;
            // With edges, the left and right shares make each gap equal to spacing. With spacing
            // 10 and 5 columns, column 0 gets left 10 and right 2, column 1 gets left 8 (a gap of
            // 10), and column 4 ends with right 10.
            outRect.left = spacing - ((column * spacing) / this.spanCount);
            outRect.right = ((column + 1) * spacing) / this.spanCount;
            // Only the first row gets top space; every row gets bottom space.
            if (position < this.spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = this.spacing;
            return;
        }
        int spacing = this.spacing;
        // Without edges the outer sides get 0: column 0 has left 0 and right 8, column 4 has left
        // 8 and right 0, and each inner gap is still 10. Top space only separates the rows after
        // the first.
        outRect.left = (column * spacing) / this.spanCount;
        outRect.right = spacing - (((column + 1) * spacing) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = spacing;
        }
    }
}
