package com.alibaba.wireless.widget.draggrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid of items that a long press may pick up to drag, when dragging is enabled; with it off, a
 * plain grid.
 */
public class DragGrid extends GridView {

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragenable(boolean dragEnable) {
        setLongClickable(dragEnable);
    }
}
