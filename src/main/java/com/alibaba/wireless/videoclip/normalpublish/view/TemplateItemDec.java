/*
 * Adds horizontal spacing to single-span cells of a RecyclerView laid out by GridLayoutManager.
 * The cell in span 0 gets a wide left inset and a narrow right one, and every other single-span
 * cell gets the mirror image. Items spanning more than one column, or not laid out by a grid, get
 * no offset.
 */
package com.alibaba.wireless.videoclip.normalpublish.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.DisplayUtil;

public class TemplateItemDec extends RecyclerView.ItemDecoration {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
        if(holder == null){
            return;
        }
        if(!(holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams)){
            return;
        }
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();



        // Example: in a two-span row the outer edges get 12dp each, and the gap between the two
        // cells is 4.5 + 4.5 = 9dp.
        if(layoutParams.getSpanSize() == 1){
            if(layoutParams.getSpanIndex() == 0){
                outRect.right = DisplayUtil.dipToPixel(4.5f);
                outRect.left = DisplayUtil.dipToPixel(12.0f);
            }else{
                outRect.left = DisplayUtil.dipToPixel(4.5f);
                outRect.right = DisplayUtil.dipToPixel(12.0f);
            }
        }


    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
