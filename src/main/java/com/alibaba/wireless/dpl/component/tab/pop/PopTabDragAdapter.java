/*
 * Fills a popup grid with one centred, single-line text cell per tab. Each cell is titled with the
 * tab's text and coloured by whether its index is the layout's selected tab position. The tab list
 * is held as given, so changes to it show once the adapter is told its data changed.
 */
package com.alibaba.wireless.dpl.component.tab.pop;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.dpl.component.tab.biz.Tab;

import java.util.List;

/**
 * The cells of a DPLTabContainer's popup grid: one per tab, titled like the tab, the selected
 * tab's cell marked.
 */
public class PopTabDragAdapter extends BaseAdapter {

    private final Context mContext;
    private final DPLTabLayout mTabLayout;
    private final List<Tab> mTabs;

    public PopTabDragAdapter(Context context, DPLTabLayout tabLayout, List<Tab> tabs) {
        mContext = context;
        mTabLayout = tabLayout;
        mTabs = tabs;
    }

    @Override
    public int getCount() {
        return mTabs == null ? 0 : mTabs.size();
    }

    @Override
    public Object getItem(int position) {
        return mTabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView. Every property is set again below,
        // so a reused cell keeps nothing from the tab it showed before.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 8 dp is turned into pixels with the screen density, e.g. 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.setText(mTabs.get(position).getText());
        // Selection is matched by index, so this list must be in the same order as the layout's
        // tabs.
        boolean selected = mTabLayout.getSelectedTabPosition() == position;
        cell.setTextColor(selected ? Color.parseColor("#FF6000") : Color.parseColor("#333333"));
        return cell;
    }
}
