/*
 * Adds spacing around RecyclerView items laid out by a LinearLayoutManager, so the gap between
 * neighbours is one spacing rather than two. Along the layout axis only the leading edge of each
 * item is padded, and the last item also gets its trailing edge. The cross-axis edges of every
 * item get the other spacing.
 */
package com.taobao.taopai.business.image.preview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

/**
 * 可横向或者纵向，取决于layout manager的方向
 * The type Linear item decoration.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration
{

    private int mHorizontalSpacing;

    private int mVerticalSpacing;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Instantiates a new Linear item decoration.
     *
     * @param horizontalSpacing the horizontal spacing
     * @param verticalSpacing   the vertical spacing
     */
    public LinearItemDecoration(int horizontalSpacing, int verticalSpacing){
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state){
        super.getItemOffsets(outRect, view, parent, state);

        // get the LinearLayoutManager
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The cast requires a LinearLayoutManager or a subclass. Example, vertical with both
        // spacings 8: each item gets 8 on top, left and right, and the last one also 8 at the
        // bottom. Three items thus have gaps of 8 between them and 8 at both ends.
        if( layoutManager.getOrientation() == LinearLayoutManager.VERTICAL ){
            // 如果是最后一个
            if( parent.getChildAdapterPosition(view) == layoutManager.getItemCount() -1 )
            {
                outRect.bottom = mVerticalSpacing;
            }

            outRect.top = mVerticalSpacing;
            outRect.left = outRect.right = mHorizontalSpacing;
        }else{
            // The horizontal case mirrors it: left spacing on every item, right spacing only on
            // the last, and top and bottom on all of them.
            if( parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1 ){
                outRect.right = mHorizontalSpacing;
            }

            outRect.top = mVerticalSpacing;
            outRect.left = mHorizontalSpacing;
            outRect.bottom = mVerticalSpacing;
        }

    }
}
