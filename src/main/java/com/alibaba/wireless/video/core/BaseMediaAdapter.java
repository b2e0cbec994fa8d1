/*
 * Backs a ViewPager2 with one fragment per data item. The list mData holds the items in page
 * order, and each mutator changes it and sends the matching RecyclerView notification.
 * createFragment builds a fragment for a position and hands it the item, its position, the shared
 * global params map and the controller. Stable ids come from an identity map, so an item keeps its
 * id while the same object stays in the list, and FragmentStateAdapter keeps or drops saved
 * fragments through getItemId and containsItem.
 */
package com.alibaba.wireless.video.core;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.wireless.video.shortvideo.impl.ShortVideoItemFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class BaseMediaAdapter<Item> extends FragmentStateAdapter {
    private MediaController<Item> mController;
    private List<Item> mData = new ArrayList<>();
    private Map<String, String> globalParams = new HashMap<>();
    /**
     * Keyed by object identity rather than equals, so two equal but distinct items get different
     * ids. An id is handed out on the first getItemId call, and the entry stays after the item
     * leaves the list.
     */
    private final Map<Item, Long> mItemIds = new IdentityHashMap<>();
    /**
     * Counter for the next id, incremented once for each item that gets its first id.
     */
    private long mNextItemId = 0;

    public BaseMediaAdapter(Fragment fragment, MediaController controller) {
        super(fragment);
        mController = controller;
    }

    public void addGlobalParams(Map<String, String> globalParams) {
        if (globalParams != null) {
            this.globalParams.putAll(globalParams);
        }
    }

    /**
     * Replaces the whole list and redraws all pages; a null list leaves the adapter empty.
     */
    public void updateData(List<Item> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<Item> data) {
        if (mData == null) {
            updateData(data);
            return;
        }
        if (data != null && data.size() > 0) {
            // Captured before addAll so the notification starts at the first appended index; for
            // example, 10 items plus 5 gives notifyItemRangeInserted(10, 5).
            int position = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(position, data.size());
        }
    }

    public void addDataAtTop(List<Item> data) {
        if (mData == null) {
            updateData(data);
            return;
        }
        if (data != null && data.size() > 0) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * A null item means delete, so the position is removed instead of replaced.
     */
    public void updateItem(Item data, int position) {
        if (data == null) {
            deleteItem(position);
            return;
        }
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * Same as updateItem but sends no notification, so pages already bound are not rebound by this
     * call.
     */
    public void updateItemNotNotify(Item data, int position) {
        if (data == null) {
            deleteItem(position);
            return;
        }
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.set(position, data);
    }

    public void insertItem(Item item, int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.add(position, item);
        notifyItemInserted(position);
        // Every position after the insert shifts by one, so the range from position to the end is
        // also reported changed. With 6 items and position 2 the list grows to 7, giving range (2,
        // 5).
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void deleteItem(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Unlike insertItem, index may equal the size, which appends; null items are ignored.
     */
    public void addItem(Item data, int index) {
        if (mData == null || index < 0 || index > mData.size() || data == null) {
            return;
        }
        mData.add(index, data);
        notifyItemInserted(index);
    }

    @Override
    public Fragment createFragment(int position) {
        Item data = mData.get(position);
        BaseMediaFragment fragment = null;
        try {
            // 通过数据的type字段查找已注册的Fragment
            Field field = data.getClass().getDeclaredField("type");
            field.setAccessible(true);
            String type = field.get(data).toString();
            fragment = MediaFragmentRegister.get(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the short video page when no registered fragment matched.
        if (fragment == null) {
            fragment = new ShortVideoItemFragment();
        }
        fragment.setData(data);
        fragment.setAdapterPosition(position);
        // Every fragment gets this same map object, so later addGlobalParams calls are also seen
        // by fragments already created.
        fragment.setGlobalParams(globalParams);
        fragment.setController(mController);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        Item item = mData.get(position);
        // The lookup is by identity, so an item replaced through updateItem with a new object gets
        // a new id. Its page is then recreated rather than reused.
        Long id = mItemIds.get(item);
        if (id == null) {
            id = mNextItemId++;
            mItemIds.put(item, id);
        }
        return id;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the list and compares each item's assigned id, so the cost grows with list size;
        // items never given an id are skipped.
        if (mData == null) {
            return false;
        }
        for (Item item : mData) {
            Long id = mItemIds.get(item);
            if (id != null && id == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Only the upper bound is checked; past the end of the list this returns null.
     */
    public Item getData(int position) {
        if (position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller bypass the notifications.
     */
    public List<Item> getAllData() {
        return mData;
    }

}
