/*
 * Feeds a grid of long-press menu cells. setData copies the given items into an internal list and
 * notifies the view, and the count, items, ids and cells are all read from that list by position.
 */
package com.taobao.message.chat.component.messageflow.menuitem;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taobao.message.uikit.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a message's long-press menu: one 44dp high cell per item with its name.
 */
public class MenuGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<MessageMenuItem> data = new ArrayList<>();

    public MenuGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the menu; the items are copied, so later changes to the caller's list
     * show only after another setData.
     */
    public void setData(List<MessageMenuItem> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessageMenuItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's itemId, which lets a click on a cell be matched to its menu
        // item.
        return data.get(position).itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; anything else, including null, gets a new one. Every
        // attribute is set again because a reused cell still holds the previous item's values.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 44f)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        cell.setTextSize(12);
        cell.setText(data.get(position).name);
        return cell;
    }
}
