/*
 * A GridLayout filled directly from a BaseAdapter without recycling: setAdapter stores the
 * adapter, and bindLinearLayout asks it for one view per position and adds each view as a child.
 * removeItem and clean remove children, then request a redraw.
 */
package com.alibaba.wireless.seller.home.homepage.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.alibaba.wireless.widget.layout.LinearLayoutListView;

public class GridLayoutListView extends GridLayout {
    public interface OnListItemClickListener {

        void onListItemClick(BaseAdapter adapter, View view, int postion);
    }

    protected BaseAdapter adapter;

    public GridLayoutListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridLayoutListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutListView(Context context) {
        super(context);
    }

    public void bindLinearLayout(int pos) {
        // Adds views for adapter positions pos to count-1 at matching child indexes, so pos must
        // not exceed the current child count, and the adapter must be set first. getView receives
        // a null convertView and a null parent, so no view is offered for reuse.
        int count = adapter.getCount();
        for (int i = pos; i < count; i++) {
            addView(adapter.getView(i, null, null), i);
        }
        invalidate();
    }

    public void removeItem(int pos) {
        removeViewAt(pos);
        invalidate();
    }

    public void clean() {
        removeAllViewsInLayout();
        invalidate();
    }

    public BaseAdapter getAdpater(){
        return this.adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdapter(BaseAdapter adapter, final LinearLayoutListView.OnListItemClickListener listener) {
        setAdapter(adapter);
    }
}
