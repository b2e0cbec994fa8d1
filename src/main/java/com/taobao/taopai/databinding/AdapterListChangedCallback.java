/*
 * Forwards change events from an ObservableList to a RecyclerView.Adapter, turning each list
 * callback into the matching adapter notification so only the affected rows are rebound. The
 * adapter is fixed at construction and the sender list is never read.
 */
package com.taobao.taopai.databinding;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

public class AdapterListChangedCallback<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
    private final RecyclerView.Adapter adapter;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public AdapterListChangedCallback(final RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(final T sender) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(final T sender, final int fromPosition, final int toPosition, final int itemCount) {
        // Item-by-item moves must keep earlier moves from shifting later sources: moving 3 items
        // from 5 to 2 goes 5→2, 6→3, 7→4 upward, while moving 3 from 2 to 5 goes 4→7, 3→6, 2→5
        // downward so items 2 and 3 are still in place.
        if (fromPosition > toPosition) {
            for (int i = 0; i < itemCount; ++i) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        } else {
            for (int i = itemCount - 1; i >= 0; --i) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    }

    @Override
    public void onItemRangeRemoved(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
