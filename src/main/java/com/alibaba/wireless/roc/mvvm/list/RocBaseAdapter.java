/*
 * Shows each of a page's UI components as one list row holding that component's own view.
 * getItemViewType gives each component a view type of its own the first time it is seen.
 * onCreateViewHolder then uses that type to find the owning component and wraps its view, so a
 * view is never rebound to another component and onBindViewHolder has nothing to do. setData
 * replaces the list and drops the type entries of components that left it, and the lifecycle calls
 * go to every listed component.
 */
package com.alibaba.wireless.roc.mvvm.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.roc.component.RocUIComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter of a page's UI components: one row a component, showing the component's own view.
 */
public class RocBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<RocUIComponent> mComponents = new ArrayList<>();
    /** View type of each component: its views are never recycled for another component. */
    private final Map<RocUIComponent, Integer> mViewTypes = new IdentityHashMap<>();
    /**
     * Reverse of mViewTypes: the component that owns each view type, read by onCreateViewHolder.
     */
    private final Map<Integer, RocUIComponent> mTypeOwners = new HashMap<>();
    /**
     * Next unused view type; it only grows, so a type is never handed to a second component.
     */
    private int mNextViewType;

    public void setData(List<? extends RocUIComponent> components) {
        mComponents.clear();
        if (components != null) {
            mComponents.addAll(components);
        }
        // Components that left the list give up their view types.
        mViewTypes.keySet().retainAll(mComponents);
        mTypeOwners.values().retainAll(mComponents);
        notifyDataSetChanged();
    }

    public List<RocUIComponent> getComponents() {
        return mComponents;
    }

    @Override
    public int getItemViewType(int position) {
        // Each component keeps its own view, so each component has its own view type.
        RocUIComponent component = mComponents.get(position);
        Integer type = mViewTypes.get(component);
        if (type == null) {
            // Example: three new components at positions 0, 1 and 2 get types 0, 1 and 2, and the
            // counter moves to 3.
            type = mNextViewType++;
            mTypeOwners.put(type, component);
            mViewTypes.put(component, type);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mTypeOwners.get(viewType).getView();
        if (view == null) {
            view = new View(parent.getContext());
        }
        // A view still attached to a former parent has to be detached before RecyclerView can add
        // it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Unless the view already has layout params, its row fills the list's width and wraps its
        // height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mComponents.size();
    }

    public void onResume() {
        for (RocUIComponent component : mComponents) {
            component.onResume();
        }
    }

    public void onPause() {
        for (RocUIComponent component : mComponents) {
            component.onPause();
        }
    }

    public void onDestroy() {
        for (RocUIComponent component : mComponents) {
            component.onDestroy();
        }
    }
}
