/*
 * Adds left and right offsets to each RecyclerView item: 7 dp on both sides, except 18 dp on the
 * first item's left and the last item's right.
 */
package com.taobao.taopai.business.filter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.util.ScreenUtils;

public class FilterItemDecoration extends RecyclerView.ItemDecoration {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    Context mContext;
    int mItemSpacing;
    int mEdgeSpacing;
    public FilterItemDecoration(Context context) {
        this.mContext = context;
        mItemSpacing = ScreenUtils.dpToPx(mContext, 7f);
        mEdgeSpacing = ScreenUtils.dpToPx(mContext, 18f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Adjacent items therefore sit 14 dp apart. A single item gets 18 dp on both sides, since
        // it is both first and last.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = mEdgeSpacing;
        } else {
            outRect.left = mItemSpacing;
        }

        //最后边界
        if (parent.getAdapter().getItemCount() - 1 == parent.getChildAdapterPosition(view)) {
            outRect.right = mEdgeSpacing;
        } else {
            outRect.right = mItemSpacing;
        }
    }
}
