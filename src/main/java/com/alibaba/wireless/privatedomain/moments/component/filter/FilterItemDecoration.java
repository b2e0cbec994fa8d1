package com.alibaba.wireless.privatedomain.moments.component.filter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.util.DisplayUtil;

/**
 * Spacing of the filter chips: a gap before every chip but the first, and the row's side margins.
 */
public class FilterItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace = DisplayUtil.dipToPixel(8);
    private final int mEdge = DisplayUtil.dipToPixel(12);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        outRect.left = position == 0 ? mEdge : mSpace;
        outRect.right = position == count - 1 ? mEdge : 0;
    }
}
