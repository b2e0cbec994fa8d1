/*
 * Connects an ObservableList to a ViewPager's PagerAdapter by answering every change callback,
 * whether a full change or a ranged change, insert, move or remove, with notifyDataSetChanged.
 * Positions and counts are ignored, so any edit to the list makes the pager re-check all its
 * pages.
 */
package com.taobao.taopai.databinding;

import androidx.databinding.ObservableList;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.wireless.depdog.Dog;

public class PagerAdapterListChangedCallback<T extends ObservableList> extends ObservableList.OnListChangedCallback<T> {
    private final PagerAdapter adapter;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public PagerAdapterListChangedCallback(final PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(final T sender) {
        adapter.notifyDataSetChanged();
    }

    /**
     * PagerAdapter offers no ranged notifications, so even a one-item change refreshes the whole
     * pager.
     */
    @Override
    public void onItemRangeChanged(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeMoved(final T sender, final int fromPosition, final int toPosition, final int itemCount) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(final T sender, final int positionStart, final int itemCount) {
        adapter.notifyDataSetChanged();
    }
}
