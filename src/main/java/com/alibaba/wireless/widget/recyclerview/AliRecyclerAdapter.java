/*
 * Wraps a subclass's data rows with an optional header view before them and footer view after
 * them, each counted as one extra position. getItemViewType marks those two positions with
 * reserved type values. onCreateViewHolder wraps the stored views in bare holders.
 * onBindViewHolder skips those two positions and shifts the others by the header count, so
 * subclasses bind data positions starting at 0.
 */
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

    /**
     * Types at the bottom of the int range mark the two extra positions; data rows fall through to
     * the base type.
     */
    private static final int TYPE_CUSTOM_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_CUSTOM_FOOTER = Integer.MIN_VALUE + 1;

    private View customHeader;
    private View customFooter;

    /**
     * A view shown above the data rows; the rows keep their data positions.
     */
    public void setCustomHeader(View header) {
        customHeader = header;
        notifyDataSetChanged();
    }

    /**
     * A view shown below the data rows.
     */
    public void setCustomFooter(View footer) {
        customFooter = footer;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return customHeader == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_CUSTOM_HEADER;
        }
        // With a header and 5 data rows, positions 1 to 5 are data and position 6 is the footer.
        if (position - headerCount() >= getDataItemCount()) {
            return TYPE_CUSTOM_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public AliViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CUSTOM_HEADER || viewType == TYPE_CUSTOM_FOOTER) {
            View view = viewType == TYPE_CUSTOM_HEADER ? customHeader : customFooter;
            // The header or footer is first detached from any earlier parent, since a view can
            // have only one parent, and then given RecyclerView layout params at full width.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AliViewHolder(view) {
                @Override
                public void initViews(View view) {
                }
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AliViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CUSTOM_HEADER || type == TYPE_CUSTOM_FOOTER) {
            return;
        }
        // When the header is present it takes position 0, so adapter position 3 binds data row 2.
        onBindItemViewHolder(holder, position - headerCount());
    }

    @Override
    public int getItemCount() {
        return headerCount() + getDataItemCount() + (customFooter == null ? 0 : 1);
    }

    public abstract static class AliViewHolder extends RecyclerView.ViewHolder {

        public AliViewHolder(View itemView) {
            super(itemView);
            // initViews runs from this constructor, before any subclass's own field initializers
            // have run, so it should only find views and not rely on those fields.
            initViews(itemView);
        }

        public abstract void initViews(View view);
    }
}
