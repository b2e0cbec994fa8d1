package com.alibaba.wireless.cybertron.component.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical linear layout for a list placed inside another scrolling parent: the list measures
 * its rows even when the parent gives it an unbounded height.
 */
public class NestedLinearLayoutManager extends LinearLayoutManager {

    public NestedLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
