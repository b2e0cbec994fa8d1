package com.alibaba.wireless.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout fed by a BaseAdapter (the linear form of the home's GridLayoutListView); clicks
 * on its items go to an OnListItemClickListener.
 */
public class LinearLayoutListView extends LinearLayout {

    public interface OnListItemClickListener {

        void onListItemClick(BaseAdapter adapter, View view, int position);
    }

    public LinearLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
