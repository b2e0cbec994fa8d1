/*
 * Keeps its own copy of one property's values and a list of selected positions; getView makes or
 * reuses a TextView chip for each value, colours it by whether its position is in that list, and a
 * click on it toggles the position and redraws the grid. The selection is kept by position, not by
 * value, and addData only appends, so positions chosen earlier still point at the same values.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.skuselect;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.wireless.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one SKU property as a grid of chips; tapping a chip selects or unselects it.
 * getSelectIndex gives the selected positions in the order they were chosen.
 */
public class SkuItemAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mDatas;
    /**
     * Holds positions in the order they were chosen; a position appears at most once, because a
     * click removes it if it is present before it would add it.
     */
    private final List<Integer> mSelectIndex = new ArrayList<>();

    public SkuItemAdapter(Context context, List<String> datas) {
        mContext = context;
        // Because the list is copied, addData never changes the caller's list and later changes by
        // the caller don't show here; null gives an empty grid.
        mDatas = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
    }

    /** The preset selection; null selects nothing. */
    public void setSelectindex(List<Integer> select) {
        mSelectIndex.clear();
        if (select != null) {
            mSelectIndex.addAll(select);
        }
    }

    public List<Integer> getSelectIndex() {
        // Hands out a copy, so callers can't change the selection without the grid redrawing.
        return new ArrayList<>(mSelectIndex);
    }

    /** Adds a value at the end of the grid. */
    public void addData(String value) {
        mDatas.add(value);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast expects any recycled view to be a chip made by this method.
        TextView chip = (TextView) convertView;
        if (chip == null) {
            chip = new TextView(mContext);
            chip.setGravity(Gravity.CENTER);
            // Gravity and padding are set only when the chip is created, because a reused chip
            // keeps them.
            int padding = DisplayUtil.dipToPixel(8);
            chip.setPadding(padding, padding, padding, padding);
        }
        chip.setText(mDatas.get(position));
        boolean selected = mSelectIndex.contains(position);
        chip.setSelected(selected);
        chip.setTextColor(selected ? Color.parseColor("#2830ED") : Color.parseColor("#666666"));
        chip.setBackgroundColor(selected ? Color.parseColor("#1A2830ED") : Color.parseColor("#FFF5F5F5"));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boxing calls remove(Object), which removes by value; remove(int) would remove by
                // index. With a selection of [3, 0], clicking position 0 leaves [3], while
                // remove(0) would drop the 3. When nothing was removed, the position goes to the
                // end, which keeps the order of choosing.
                if (!mSelectIndex.remove(Integer.valueOf(position))) {
                    mSelectIndex.add(position);
                }
                // Redraws every chip so that its colours follow the new selection.
                notifyDataSetChanged();
            }
        });
        return chip;
    }
}
