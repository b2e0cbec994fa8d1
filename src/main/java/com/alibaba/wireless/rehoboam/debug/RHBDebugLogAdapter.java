package com.alibaba.wireless.rehoboam.debug;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * mLogSet holds the full log and mSearchSet the rows shown; they are the same list object until a
 * non-empty search replaces mSearchSet with a filtered copy.
 */
public class RHBDebugLogAdapter extends RecyclerView.Adapter<RHBDebugLogAdapter.ViewHolder> {
    private List<String> mLogSet;
    private List<String> mSearchSet;
    private String mSearchKey;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ViewHolder(View view) {
            super(view);

            textView = (TextView) view.findViewById(R.id.log_item_text);
        }
        public TextView getTextView() {
            return textView;
        }
    }
    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet List containing the data to populate views to be used
     * by RecyclerView.
     */
    public RHBDebugLogAdapter(List<String> dataSet) {
        mLogSet = dataSet;
        mSearchSet = dataSet;
    }
    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.window_debug_item, viewGroup, false);
        return new ViewHolder(view);
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        viewHolder.getTextView().setText(mSearchSet.get(position));
    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mSearchSet.size();
    }
    /**
     * Case-sensitive substring filter over the full log; an empty or null key shows everything
     * again.
     */
    public void searchString(String key) {
        mSearchKey = key;
        if (TextUtils.isEmpty(key)) {
            mSearchSet = mLogSet;
        } else {
            List<String> tmp = new ArrayList<>();
            Iterator<String> iterator = mLogSet.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                if (item.contains(key)) {
                    tmp.add(item);
                }
            }
            mSearchSet = tmp;
        }
        this.notifyDataSetChanged();
    }
    public void clearAllItem() {
        // When both fields point to the same list, the second clear finds it already empty.
        mSearchSet.clear();
        mLogSet.clear();
        this.notifyDataSetChanged();
    }
    /**
     * Appends to the full log; while a filter is active, the item is also shown only if it
     * matches the current key.
     */
    public void addItem(String item) {
        mLogSet.add(item);
        if (mSearchSet != mLogSet) {
            if (!item.contains(mSearchKey)) {
                return;
            }
            mSearchSet.add(item);
        }
        // Position is the new last index, e.g. size 5 after adding gives 4.
        this.notifyItemInserted(mSearchSet.size() - 1);
    }
    public void addAllItem(List<String> items) {
        mLogSet.addAll(items);
        // Filters the shown list again with the current key, which also notifies the change.
        searchString(mSearchKey);
    }
}
