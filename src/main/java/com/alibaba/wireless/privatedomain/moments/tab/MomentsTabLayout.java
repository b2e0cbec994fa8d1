/*
 * Tab strip for the moments screen that differs from its base layout only in look. Every
 * constructor calls init after the base constructor. init hides the selected-tab indicator by
 * giving it zero height and removes the start and end padding of the tabs.
 */
package com.alibaba.wireless.privatedomain.moments.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.wireless.dpl.component.tab.biz.DPLTabContainer;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;

public class MomentsTabLayout extends DPLTabLayout {

    public MomentsTabLayout(Context context) {
        super(context);
        init();
    }

    public MomentsTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MomentsTabLayout(Context context, AttributeSet attributeSet, int defaultAttr) {
        super(context, attributeSet, defaultAttr);
        init();
    }

    public MomentsTabLayout(Context context, AttributeSet attributeSet, int defaultAttr, DPLTabContainer dplTabContainer) {
        super(context, attributeSet, defaultAttr, dplTabContainer);
        init();
    }

    private void init() {
        setSelectedTabIndicatorHeight(0);
        setTabPaddingStart(0);
        setTabPaddingEnd(0);
    }
}
