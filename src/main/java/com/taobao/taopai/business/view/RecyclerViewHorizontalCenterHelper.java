package com.taobao.taopai.business.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads the first and last items of a horizontal list by half the list's width, so that every
 * item can scroll to the list's centre.
 */
public class RecyclerViewHorizontalCenterHelper extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int half = parent.getWidth() / 2;
        if (position == 0) {
            outRect.left = half;
        }
        if (position == state.getItemCount() - 1) {
            outRect.right = half;
        }
    }
}
