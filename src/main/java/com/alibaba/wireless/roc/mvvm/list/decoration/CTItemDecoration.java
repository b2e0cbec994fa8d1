package com.alibaba.wireless.roc.mvvm.list.decoration;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration of a roc native list. The list's components lay out their own spacing, so it
 * adds no offsets of its own.
 */
public class CTItemDecoration extends RecyclerView.ItemDecoration {

    public CTItemDecoration(Context context) {
    }
}
