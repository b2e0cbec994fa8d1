package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the tab count, the title view of each tab and the optional indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * @return the indicator to draw under the selected title, or null for none
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Share of the width a title takes in adjust mode.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
