/*
 * Uses each row's position as its view type, so onCreateViewHolder can look up the component with
 * viewType and let it build its own view. Binding does nothing because each view is complete when
 * created.
 */
package com.alibaba.wireless.detail.core.component;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the components of an offer detail page in order, one row each; a null list shows none.
 */
public class BaseOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BaseComponet> mComponents;

    public BaseOfferAdapter(List<BaseComponet> components) {
        mComponents = components;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 gets type 3, so its holder is only ever reused for position 3
        // and each component keeps its own view.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mComponents.get(viewType).createView(parent);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mComponents == null ? 0 : mComponents.size();
    }
}
