/*
 * Vertical linear layout manager that RecyclerViewSync sets on lists with none; it only passes its
 * constructors on.
 */
package com.alibaba.wireless.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of view-model bound lists.
 */
public class MvvmLinearLayoutManager extends LinearLayoutManager {

    public MvvmLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * RecyclerView calls this signature by reflection when the class is named in a layout's
     * layoutManager attribute.
     */
    public MvvmLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
