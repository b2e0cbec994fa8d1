package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab layout of a DPLTabContainer of the "rush" type, inflated from dpl_tablayout_tab_rush.
 */
public class DPLRushTabLayout extends DPLTabLayout {

    /**
     * Told when a page of the rush tab layout is selected, or selected again.
     */
    public interface OnRushPageChangeListener {
        void onPageSelect(int position);

        void onPageReSelect(int position);
    }

    public DPLRushTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
