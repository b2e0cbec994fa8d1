/*
 * Subclasses supply a layout id for each view type and a bind step. The adapter inflates that
 * layout into a ViewHolder, passes the item at each position to bindViewHolder, and keeps the
 * parent's Context for subclasses to use.
 */
package com.alibaba.wireless.kebase.normaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a plain list: each item gets the layout getLayoutId names and is bound by
 * bindViewHolder with its position.
 */
public abstract class BaseNormalAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected List<T> mData;
    protected Context context;

    public BaseNormalAdapter(List<T> data) {
        mData = data;
    }

    public Context getContext() {
        return context;
    }

    public abstract void bindViewHolder(ViewHolder holder, T item, int position);

    public abstract int getLayoutId(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is set only when a holder is created, so getContext returns null before the
        // first onCreateViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; onBindViewHolder indexes mData directly, so the list must
        // cover every position that is counted.
        return mData == null ? 0 : mData.size();
    }
}
