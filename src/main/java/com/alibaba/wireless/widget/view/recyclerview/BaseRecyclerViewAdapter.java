package com.alibaba.wireless.widget.view.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: subclasses create the holders and bind one item to
 * a holder.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected final List<T> list = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the items (null clears them) and redraws. */
    public void setList(List<T> items) {
        list.clear();
        if (items != null) {
            list.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDataToItemView(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected abstract void bindDataToItemView(RecyclerView.ViewHolder holder, T item);
}
