/*
 * Holds a container inflated from bobo_anchor_explain_offer_point and appends one TextView item
 * per addPoint call, so items appear in call order. Nothing here removes items, so the list only
 * grows.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;

public class BoboAnchorExplainPointView extends LinearLayout {
    private Context mContext;
    private LinearLayout mContentView;

    public BoboAnchorExplainPointView(Context context) {
        this(context, null);
    }

    public BoboAnchorExplainPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoboAnchorExplainPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    /**
     * 模块初始化时调用
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The cast needs the layout's root to be a LinearLayout; items are added to this
        // container, not to this view.
        mContentView = (LinearLayout) inflater.inflate(R.layout.bobo_anchor_explain_offer_point, this,false);
        addView(mContentView);
    }


    /**
     * Each call inflates a fresh item, sets its text from style, appends it to the container and
     * invalidates both container and this view.
     */
    public void addPoint(String style, String point) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TextView itemPoint = (TextView) inflater.inflate(R.layout.bobo_anchor_explain_offer_point_item, this,false);
        itemPoint.setText(style);
        mContentView.addView(itemPoint);
        mContentView.invalidate();
        this.invalidate();
    }
}
