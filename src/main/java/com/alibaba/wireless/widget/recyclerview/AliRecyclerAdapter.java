package com.alibaba.wireless.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose subclasses say how many data rows they have and create and bind the
 * rows' holders; the holders find their views once, when they are made.
 */
public abstract class AliRecyclerAdapter extends RecyclerView.Adapter<AliRecyclerAdapter.AliViewHolder> {

    public abstract int getDataItemCount();

    public abstract AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(AliViewHolder viewHolder, int position);

    @Override
    public AliViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AliViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getDataItemCount();
    }

    public abstract static class AliViewHolder extends RecyclerView.ViewHolder {

        public AliViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public abstract void initViews(View view);
    }
}
