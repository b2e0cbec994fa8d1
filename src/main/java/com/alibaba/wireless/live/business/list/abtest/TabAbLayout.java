/*
 * Hosts a single child view inflated from the home_live_fragment_ab_beta layout. Each constructor
 * chains to the three-argument one, which inflates it once during construction.
 */
package com.alibaba.wireless.live.business.list.abtest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.seller.R;

public class TabAbLayout extends FrameLayout {

    public TabAbLayout(Context context) {
        this(context, null);
    }

    public TabAbLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabAbLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is false, so the inflated view comes back unattached and is added by hand
        // only after any existing children are cleared.
        View view = LayoutInflater.from(context).inflate(R.layout.home_live_fragment_ab_beta,
                this, false);
        removeAllViews();
        addView(view);
    }
}
